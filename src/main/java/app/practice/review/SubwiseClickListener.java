/*
 * Opens a deeper subject-wise summary screen for the tapped subject. The adapter's listener must
 * be a PracticeSummerySub_Subwise activity. It starts another instance of that activity, passing
 * the current exam id, result JSON and exam flags unchanged, with the tapped subject's id as
 * parent_id.
 */
package app.practice.review;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.pragathi.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.pragathi.Model.Subwise_Result;

public class SubwiseClickListener implements View.OnClickListener {
    public final SummaryAdapter adapter;
    public final Subwise_Result result;

    public SubwiseClickListener(SummaryAdapter adapter, Subwise_Result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        int id = result.getSub_id();
        PracticeSummerySub_Subwise listener = (PracticeSummerySub_Subwise) adapter.listener;
        Intent intent = new Intent(listener, PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id", listener.examId);
        intent.putExtra("parent_id", id);
        intent.putExtra("result", listener.resultJson);
        // putExtra returns the same Intent, so chaining adds both exam extras to it.
        intent.putExtra("isPsc", listener.isPscExam).putExtra("psc_exam_id", listener.pscExamId);
        // Logs the exam and parent ids at error level on every tap.
        Log.e("subwise--onClickSubWse-", "exam_id: " + listener.examId + ", parent_id:" + id + "----------------------------");
        listener.startActivity(intent);
    }
}
