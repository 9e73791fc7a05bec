package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.BankExamResult;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;

/**
 * Set on mathOption1Overlay of an unanswered row. It calls the same selectOption1 as the layout
 * listener, so either tap records option 1 the same way.
 */
public class Option1OverlayClickListener implements View.OnClickListener {
    public final BankExamResultAdapter adapter;
    public final BankExamResult result;
    public final BankExamResultAdapter.ViewHolder holder;
    public final Bank_ResultData_Model model;

    public Option1OverlayClickListener(BankExamResultAdapter adapter, BankExamResult result, BankExamResultAdapter.ViewHolder holder, Bank_ResultData_Model model) {
        this.adapter= adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        BankExamResultAdapter.selectOption1(adapter, result, holder, model);
    }
}
