package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Holds one row's result, holder and model and, on click, passes them unchanged to
 * ExamQuestionAdapter.selectOption4; the clicked view itself is ignored.
 */
public class QuestionOption4ClickListener implements View.OnClickListener {
    public final ExamQuestionAdapter owner;
    public final TExamQuestResult result;
    public final ExamQuestionAdapter.ExamQuestionViewHolder holder;
    public final Bank_ResultData_Model model;

    public QuestionOption4ClickListener(ExamQuestionAdapter owner, TExamQuestResult result, ExamQuestionAdapter.ExamQuestionViewHolder holder, Bank_ResultData_Model model) {
        this.owner= owner;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
            ExamQuestionAdapter.selectOption4(owner, result, holder, model);
    }
}
