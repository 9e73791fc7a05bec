package com.alsavia.pragathi.Model;

public class WrongAns_Response {
}
