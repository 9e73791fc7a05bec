package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.BankExamResult;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;

/**
 * Set on option5Layout of an unanswered row. It keeps that row's result, holder and model from
 * bind time and answers with option 5 when tapped.
 * Its formula overlay takes the same listener.
 */
public class Option5ClickListener implements View.OnClickListener {
    public final BankExamResultAdapter adapter;
    public final BankExamResult result;
    public final BankExamResultAdapter.ViewHolder holder;
    public final Bank_ResultData_Model model;

    public Option5ClickListener(BankExamResultAdapter adapter, BankExamResult result, BankExamResultAdapter.ViewHolder holder, Bank_ResultData_Model model) {
        this.adapter= adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
            BankExamResultAdapter.selectOption5(adapter, result, holder, model);
        }
}
