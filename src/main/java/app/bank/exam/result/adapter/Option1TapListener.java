package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Bound to the option 1 overlay. It does what Option1ClickListener2 does, so the row and its
 * overlay record the same answer for this question.
 */
public class Option1TapListener implements View.OnClickListener {

    public final ExamQuestionAdapter adapter;
    public final TExamQuestResult result;
    public final ExamQuestionAdapter.ExamQuestionViewHolder holder;
    public final Bank_ResultData_Model model;

    public Option1TapListener(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionAdapter.ExamQuestionViewHolder holder, Bank_ResultData_Model model) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ExamQuestionAdapter.selectOption1(adapter, result, holder, model);
    }
}
