package com.alsavia.pragathi.Home.SideMenu.OldExamPractice;

import com.alsavia.pragathi.Home.TodayExam.TodayExamPage;

/**
 * A past today's exam taken again as practice (exam_id, "isPractice"): the exam screen with the
 * exam's practice questions, no end time, and the result as a practice result (type 10).
 */
public class OldExam extends TodayExamPage {
}
