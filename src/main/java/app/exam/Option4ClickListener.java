package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Click handler for answer option 4. The number passed to markAnswer and the chooseOption method
 * called must stay paired; both mean option 4.
 * Its formula overlay takes the same listener.
 */
public class Option4ClickListener implements View.OnClickListener {

    public final PracticeAdapter.PracticeHolder item;

    public final PracticeAdapter presenter;
    public final TExamQuestResult examResult;
    public final ResultData_Model model;

    public Option4ClickListener(PracticeAdapter presenter, PracticeAdapter.PracticeHolder item, TExamQuestResult examResult, ResultData_Model model){
        this.presenter = presenter;
        this.item = item;
        this.examResult = examResult;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        presenter.markAnswer(item, 4);
        PracticeAdapter.chooseOption4(presenter, examResult, item, model);
    }

}
