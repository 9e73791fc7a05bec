package app.practice.review;

import android.view.View;

import com.alsavia.pragathi.Model.PracticeResult;
import com.alsavia.pragathi.Model.ResultData_Model;

/**
 * Forwards a click to PracticeResultsHandler.handleThirdAndFourth with the values captured at
 * construction. ResultFourthClickListener calls the same handler.
 */
public class ResultThirdClickListener implements View.OnClickListener {
    public final PracticeResultsHandler host;
    public final PracticeResult result;
    public final PracticeResultsHandler.ResultHolder holder;
    public final ResultData_Model model;

    public ResultThirdClickListener(PracticeResultsHandler host, PracticeResult result, PracticeResultsHandler.ResultHolder holder, ResultData_Model model) {
        this.host = host;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        PracticeResultsHandler.handleThirdAndFourth(host, result, holder, model);
    }
}
