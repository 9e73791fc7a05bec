package app.bank.exam.result.adapter;

import android.view.View;

import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Bound to the option 5 row layout of an unanswered question. It records option 5 through
 * selectOption5, using the holder and model captured at bind time.
 * Its formula overlay takes the same listener.
 */
public class QuestionOption5ClickListener implements View.OnClickListener {

    public final ExamQuestionAdapter adapter;
    public final TExamQuestResult result;
    public final ExamQuestionAdapter.ExamQuestionViewHolder holder;
    public final Bank_ResultData_Model model;

    public QuestionOption5ClickListener(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionAdapter.ExamQuestionViewHolder holder, Bank_ResultData_Model model) {
        this.adapter = adapter;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ExamQuestionAdapter.selectOption5(adapter, result, holder, model);
    }
}
