package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Behaves the same as ResultActionClickFour: option 4 is marked, then chooseOption4 runs. Keep the
 * markAnswer number and chooseOption method paired.
 */
public class ResultActionClickFourAlt implements View.OnClickListener {

    public final PracticeAdapter.PracticeHolder item;

    public final PracticeAdapter presenter;
    public final TExamQuestResult examResult;
    public final ResultData_Model model;

    public ResultActionClickFourAlt(PracticeAdapter presenter, PracticeAdapter.PracticeHolder item, TExamQuestResult examResult, ResultData_Model model){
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
