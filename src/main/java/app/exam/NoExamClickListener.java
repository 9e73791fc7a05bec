/*
 * Answers a click on an empty exam row with a short toast; TodayExamAdapter sets it on rows whose
 * exam id is 0.
 */
package app.exam;

import android.view.View;
import android.widget.Toast;

public class NoExamClickListener implements View.OnClickListener {

    public final TodayExamAdapter adapter;

    public NoExamClickListener(TodayExamAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context,"No Exam at this time", Toast.LENGTH_SHORT).show();

    }
}
