/*
 * Forwards a tap on any view to the page's done handler, always passing the page's own
 * bottomLayout rather than the tapped view.
 */
package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;

public class BankExamDoneClickListener implements View.OnClickListener {

    public final BankExamPage page;

    public BankExamDoneClickListener(BankExamPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onClickTdyexm_4Done(page.bottomLayout);
    }
}
