package com.alsavia.pragathi.Model;

/**
 * The exams whose time is over. Rows as in InfoResponse.
 */
public class ExpiredExamListResponse extends InfoResponse {
}
