package com.alsavia.pragathi.Model;

public class CA_Quest_Response {
}
