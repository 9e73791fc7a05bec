package com.alsavia.pragathi.Model;

public class UnAnswered_Response {
}
