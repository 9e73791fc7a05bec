package com.alsavia.pragathi.Model;

public class Search_Response {
}
