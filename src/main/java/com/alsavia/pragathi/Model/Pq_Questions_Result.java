package com.alsavia.pragathi.Model;

public class Pq_Questions_Result {
}
