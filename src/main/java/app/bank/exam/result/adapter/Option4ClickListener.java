package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.BankExamResult;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;

/**
 * Set on option4Layout of an unanswered row. It keeps that row's result, holder and model from
 * bind time and answers with option 4 when tapped.
 * Its formula overlay takes the same listener.
 */
public class Option4ClickListener implements View.OnClickListener {
    public final BankExamResultAdapter adapter;
    public final BankExamResult result;
    public final BankExamResultAdapter.ViewHolder holder;
    public final Bank_ResultData_Model model;

    public Option4ClickListener(BankExamResultAdapter adapter, BankExamResult result, BankExamResultAdapter.ViewHolder holder, Bank_ResultData_Model model) {
        this.adapter= adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
            BankExamResultAdapter.selectOption4(adapter, result, holder, model);
        }
}
