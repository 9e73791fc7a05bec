package com.alsavia.pragathi.Model;

public class Performance_Response {
}
