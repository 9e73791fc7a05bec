/*
 * Lists exam results grouped by subject, or by chapter within one subject when a parent id is
 * given. onCreate reads the parent id, exam ids and PSC flag, binds an empty SummaryAdapter to a
 * vertical list, and sends one of four requests chosen by the PSC flag and whether the parent id
 * is 0. The reply goes through a SubwiseSummaryCallback to showResults, which swaps the adapter's
 * list and refreshes it, or opens PageNotFound when no list arrives.
 */
package com.alsavia.pragathi.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.practice.review.SubwiseCallbacks;
import app.practice.review.SubwiseSummaryCallback;
import app.practice.review.SummaryAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.Subwise_Result;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class PracticeSummerySub_Subwise extends BaseActivity implements SubwiseCallbacks.SubwiseSummaryListener, SummaryAdapter.SummaryListener {

    public RecyclerView subsList;
    public SummaryAdapter subwiseAdapter;
    public SubwiseCallbacks subwisePresenter;
    public String resultJson, examId;
    public boolean isPscExam;
    public int pscExamId;
    public TextView titleView;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_summery_sub__subwise);
        subsList = findViewById(R.id.subsRV);
        progressBar = findViewById(R.id.circularProgressBar);
        titleView = findViewById(R.id.title);
        // A missing parent_id is read as 0, which selects the top-level subject requests; any
        // positive id selects that subject's chapters.
        int parentId = getIntent().getIntExtra("parent_id", 0);
        examId = getIntent().getStringExtra("exam_id");
        resultJson = getIntent().getStringExtra("result");
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        examId = getIntent().getStringExtra("exam_id");
        isPscExam = getIntent().getBooleanExtra("isPsc", false);
        if (isPscExam) {
            // PSC exams show an empty title.
            titleView.setText("");
        }
        SharedPreferences preferences =
                getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        subwisePresenter = new SubwiseCallbacks();
        // The adapter gets this activity as its listener, whether the list is chapter level
        // (parent id above 0), and the user and exam ids the requests use.
        subwiseAdapter = new SummaryAdapter(new ArrayList<Subwise_Result>(), this,
                parentId > 0, this,
                userId, examId, isPscExam, pscExamId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setReverseLayout(false);
        subsList.setLayoutManager(layoutManager);
        subsList.setAdapter(subwiseAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // a parent id of 0 loads the top-level subjects, otherwise the children of that parent
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        if (isPscExam) {
            (parentId == 0 ? apiService.getTodaysExamSubjectWiseDataCount("YOUR_API_KEY", pscExamId, userId)
                    : apiService.getTodaysExamChapterWiseResult("YOUR_API_KEY", pscExamId, parentId, userId))
                    .enqueue(new SubwiseSummaryCallback(subwisePresenter, this));
        } else {
            (parentId == 0 ? apiService.getExamSummaryParent("YOUR_API_KEY", examId, userId)
                    : apiService.getPublicAffairsExamChapterWiseResult("YOUR_API_KEY", examId, parentId, userId))
                    .enqueue(new SubwiseSummaryCallback(subwisePresenter, this));
        }
    }

    @Override
    public void showResults(List<Subwise_Result> subResults) {
        // The spinner hides on both outcomes.
        progressBar.setVisibility(View.GONE);
        if (subResults != null) {
            // The reply replaces the adapter's list instead of appending to it, then the whole
            // list is redrawn.
            subwiseAdapter.subResults = subResults;
            subwiseAdapter.notifyDataSetChanged();
        } else {
            // Unlike the summary screen, this one is not finished, so backing out of PageNotFound
            // returns here.
            startActivity(new Intent(this, PageNotFound.class));
        }
    }

    public void onClickHome(View view) {
        // Closes the list and returns to the screen that opened it.
        finish();
    }

}
