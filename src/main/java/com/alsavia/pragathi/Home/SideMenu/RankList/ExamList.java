/*
 * Reads isBank once and uses it for both requests: the exam list, and on a tap that exam's rank
 * list, from the bank endpoints or the public-affairs ones. The tap handler clears itself first,
 * so rank rows are not tappable.
 */
package com.alsavia.pragathi.Home.SideMenu.RankList;

import app.sidemenu.details.InfoList;

import com.alsavia.pragathi.R;

/**
 * The exams with rank lists; an exam opens its rank list (the bank's with "isBank").
 */
public class ExamList extends InfoList {

    @Override
    public int title() {
        return R.string.rank_list;
    }

    @Override
    public void load() {
        boolean isBank = getIntent().getBooleanExtra("isBank", false);
        adapter.onItem = exam -> {
            adapter.onItem = null;
            show(isBank ? api.getBankRank("YOUR_API_KEY", userId, exam.getId()) : api.getPublicAffairsExamRankList("YOUR_API_KEY", userId, exam.getId()));
        };
        show(isBank ? api.getExamList("YOUR_API_KEY", userId, instituteId) : api.getPublicAffairsExamList("YOUR_API_KEY", userId, instituteId));
    }
}
