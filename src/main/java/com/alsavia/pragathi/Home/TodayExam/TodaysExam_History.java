/*
 * Fetches one exam's result by its string exam_id and the stored user id, from the bank summary
 * endpoint or the today's-exam endpoint. The reply goes through ExamHistoryCallback and
 * ExamHistoryListeners and comes back to loadHistory. loadHistory hides the progress bar and
 * either fills seven text views from the details model or, when there are no details, closes the
 * screen and opens PageNotFound.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.exam.ExamHistoryCallback;
import app.exam.ExamHistoryListeners;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.ExamHistoryDetails_Model;
import com.alsavia.pragathi.Model.PracticeResult_Parentwise;
import com.alsavia.pragathi.Model.TExamHistory_Response;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.List;

/**
 * The result of one exam of the history ("exam_id", a bank exam with "isBank"): its questions,
 * score, right, wrong and skipped answers and the time taken.
 */
public class TodaysExam_History extends BaseActivity implements ExamHistoryListeners.ExamHistoryListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_exam_history);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The bar is looked up again by id in loadHistory rather than kept in a field.
        findViewById(R.id.circularProgressBar).setVisibility(View.VISIBLE);
        // Read as a string extra, so a caller must put the id as a string; a numeric extra under
        // this key reads as null.
        String examId = getIntent().getStringExtra("exam_id");
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        ApiService api = ApiClient.getClient().create(ApiService.class);
        (getIntent().getBooleanExtra("isBank", false) ? api.getExamSummaryTest("YOUR_API_KEY", examId, userId)
                : api.getTodaysExamResultTest("YOUR_API_KEY", examId, userId)).enqueue(new ExamHistoryCallback(new ExamHistoryListeners(), this));
    }

    /**
     * Called back with the parsed reply; of its three arguments only the details model is read
     * here.
     */
    public void loadHistory(List<PracticeResult_Parentwise> parentWises, ExamHistoryDetails_Model result, TExamHistory_Response response) {
        findViewById(R.id.circularProgressBar).setVisibility(View.GONE);
        if (result == null) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            ((TextView) findViewById(R.id.name)).setText(result.getExam_name());
            ((TextView) findViewById(R.id.totalQuest)).setText(result.getTotalQuest());
            ((TextView) findViewById(R.id.yourScore)).setText(result.getScore());
            ((TextView) findViewById(R.id.correctAnswer)).setText(result.getCorrect());
            ((TextView) findViewById(R.id.wrongAnswer)).setText(result.getWrong());
            ((TextView) findViewById(R.id.unanswered)).setText(result.getSkipped());
            ((TextView) findViewById(R.id.totalTime)).setText(result.getTimeTaken());
        }
    }

    public void onClickBack(View view) {
        finish();
    }
}
