package com.alsavia.pragathi.Home.SideMenu.Performance;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The user's performance in the exams taken (bank exams with "isBank"), one figure a row.
 */
public class PerformanceFirst extends InfoList {

    @Override
    public int title() {
        return R.string.performance;
    }

    @Override
    public void load() {
        show(api.getPerformance("YOUR_API_KEY", userId, getIntent().getBooleanExtra("isBank", false) ? 2 : 1, 0));
    }
}
