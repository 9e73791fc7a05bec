package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Behaves the same as ResultActionClickThree: option 3 is marked, then chooseOption3 runs. Keep
 * the markAnswer number and chooseOption method paired.
 */
public class ResultActionClickThreeAlt implements View.OnClickListener {

    public final PracticeAdapter.PracticeHolder item;

    public final PracticeAdapter presenter;
    public final TExamQuestResult examResult;
    public final ResultData_Model model;

    public ResultActionClickThreeAlt(PracticeAdapter presenter, PracticeAdapter.PracticeHolder item, TExamQuestResult examResult, ResultData_Model model){
        this.presenter = presenter;
        this.item = item;
        this.examResult = examResult;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        presenter.markAnswer(item, 3);
        PracticeAdapter.chooseOption3(presenter, examResult, item, model);
    }
}
