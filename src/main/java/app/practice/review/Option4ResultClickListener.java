package app.practice.review;

import android.view.View;

import com.alsavia.pragathi.Model.PracticeResult;
import com.alsavia.pragathi.Model.ResultData_Model;

/**
 * Answers option 4 of a practice question, from its row or its formula overlay, with the values
 * captured at construction.
 */
public class Option4ResultClickListener implements View.OnClickListener {
    public final PracticeResultsHandler host;
    public final PracticeResult result;
    public final PracticeResultsHandler.ResultHolder holder;
    public final ResultData_Model model;

    public Option4ResultClickListener(PracticeResultsHandler host, PracticeResult result, PracticeResultsHandler.ResultHolder holder, ResultData_Model model) {
        this.host = host;
        this.result = result;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        PracticeResultsHandler.answerOption4(host, result, holder, model);
    }
}
