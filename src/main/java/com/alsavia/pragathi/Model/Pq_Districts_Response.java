package com.alsavia.pragathi.Model;

public class Pq_Districts_Response {
}
