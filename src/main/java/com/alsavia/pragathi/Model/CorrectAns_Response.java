package com.alsavia.pragathi.Model;

public class CorrectAns_Response {
}
