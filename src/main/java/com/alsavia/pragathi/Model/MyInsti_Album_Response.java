package com.alsavia.pragathi.Model;

public class MyInsti_Album_Response {
}
