package com.alsavia.pragathi.Model;

public class Q_Issue_Response {
}
