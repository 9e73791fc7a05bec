package com.alsavia.pragathi.Home.SideMenu;

import com.alsavia.pragathi.ExamPopup;

/**
 * Reports an issue with the app: the issue report with no item (type and con_id 0).
 */
public class ReportAnIssue extends ExamPopup {
}
