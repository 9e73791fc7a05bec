/*
 * Click handler for the first option row and its formula overlay. It locks and highlights the row
 * through markAnswer, then scores the choice through chooseOption1.
 */
package app.exam;

import android.view.View;

import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;

/**
 * Click handler for the first option's layout.
 * Its formula overlay takes the same listener.
 */
public class Option1ClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final PracticeAdapter.PracticeHolder holder;
    public final TExamQuestResult result;
    public final ResultData_Model resultData;

    public Option1ClickListener(PracticeAdapter adapter,
                               PracticeAdapter.PracticeHolder holder,
                               TExamQuestResult result,
                               ResultData_Model resultData) {
        this.adapter = adapter;
        this.holder = holder;

        this.result = result;
        this.resultData = resultData;
    }

    @Override
    public void onClick(View v) {
        // Marking first makes every option view unclickable, so a second tap cannot score the same
        // question twice.
        adapter.markAnswer(holder, 1);

        PracticeAdapter.chooseOption1(adapter, result, holder, resultData);
    }
}
