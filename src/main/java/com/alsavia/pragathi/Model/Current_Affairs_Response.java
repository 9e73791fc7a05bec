package com.alsavia.pragathi.Model;

public class Current_Affairs_Response {
}
