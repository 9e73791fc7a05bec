package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Click handler for answer option 1. The number passed to markAnswer and the chooseOption method
 * called must stay paired; both mean option 1.
 */
public class ResultActionClickOne implements View.OnClickListener {

    public final PracticeAdapter.PracticeHolder item;
    public final PracticeAdapter presenter;
    public final TExamQuestResult examResult;
    public final ResultData_Model model;

    public ResultActionClickOne(PracticeAdapter presenter, PracticeAdapter.PracticeHolder item, TExamQuestResult examResult, ResultData_Model model){
        this.presenter = presenter;
        this.item = item;
        this.examResult = examResult;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        presenter.markAnswer(item, 1);
        PracticeAdapter.chooseOption1(presenter, examResult, item, model);
    }
}
