package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Behaves the same as ResultActionClickTwo: option 2 is marked, then chooseOption2 runs. Keep the
 * markAnswer number and chooseOption method paired.
 */
public class ResultActionClickTwoAlt implements View.OnClickListener {

    public final PracticeAdapter.PracticeHolder item;

    public final PracticeAdapter presenter;

    public final TExamQuestResult examResult;
    public final ResultData_Model model;

    public ResultActionClickTwoAlt(PracticeAdapter presenter, PracticeAdapter.PracticeHolder item, TExamQuestResult examResult, ResultData_Model model){
        this.presenter = presenter;
        this.item = item;
        this.examResult = examResult;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        presenter.markAnswer(item, 2);
        PracticeAdapter.chooseOption2(presenter, examResult, item, model);
    }
}
