package com.alsavia.pragathi.Model;

/**
 * The exams that have rank lists. Rows as in InfoResponse.
 */
public class ExamListResponse extends InfoResponse {
}
