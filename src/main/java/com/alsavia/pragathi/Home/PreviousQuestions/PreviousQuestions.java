package com.alsavia.pragathi.Home.PreviousQuestions;

/**
 * The year path of the previous questions: the exams of a level across all subjects (no "sub_id"),
 * then their years and districts, whose papers open whole (count type 8, PreviousQuestions_5).
 */
public class PreviousQuestions extends Pq_Sub_2 {
}
