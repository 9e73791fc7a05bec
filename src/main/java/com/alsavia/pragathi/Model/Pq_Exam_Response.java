package com.alsavia.pragathi.Model;

public class Pq_Exam_Response {
}
