package com.alsavia.pragathi.Model;

public class TExamHistory_Response {
}
