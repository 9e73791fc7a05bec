package com.alsavia.pragathi.Model;

public class Related_Response {
}
