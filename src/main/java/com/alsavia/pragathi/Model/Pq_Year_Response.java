package com.alsavia.pragathi.Model;

public class Pq_Year_Response {
}
