/*
 * Opens TodaysExam_History for the tapped history row, passing the row's exam id and the adapter's
 * isBank flag as extras.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.TodayExam.TodaysExam_History;
import com.alsavia.pragathi.Model.ExamHistoryDetails_Model;

public class ExamHistoryClickListener implements View.OnClickListener {

    public final ExamHistoryAdapter adapter;
    public final ExamHistoryDetails_Model model;

    public ExamHistoryClickListener(ExamHistoryAdapter adapter, ExamHistoryDetails_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TodaysExam_History.class);
        // The exam id goes in as whatever type getExamId returns. ExamStartListener parses the
        // same value to an int for bank exams.
        intent.putExtra("exam_id", model.getExamId());
        intent.putExtra("isBank", adapter.isBank);
        adapter.context.startActivity(intent);
    }
}
