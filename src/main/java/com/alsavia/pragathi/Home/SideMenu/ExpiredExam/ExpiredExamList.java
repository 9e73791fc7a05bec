package com.alsavia.pragathi.Home.SideMenu.ExpiredExam;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The exams whose time is over (today's exams, or the bank exams with "isBank").
 */
public class ExpiredExamList extends InfoList {

    @Override
    public int title() {
        return R.string.expired_exams;
    }

    @Override
    public void load() {
        show(getIntent().getBooleanExtra("isBank", false) ? api.getBankPExpTExamList("YOUR_API_KEY", userId, instituteId, 0)
                : api.getExpiredExamList("YOUR_API_KEY", userId, instituteId, 0));
    }
}
