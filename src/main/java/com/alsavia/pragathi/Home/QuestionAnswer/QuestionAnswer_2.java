/*
 * Lists top-level subjects in a two-column grid, for a level and type taken from the starting
 * intent. One of three loads runs on QnaPresenter, chosen by the isPreliminary and isLDC extras.
 * The presenter reports back through onSubjectsLoaded or onError. A null list leads to
 * PageNotFound and an error to ConnectionFail, and this screen closes first in both cases. Banner
 * ads at the top and bottom load only when the stored payment status is not 1 and the ad status is
 * 1.
 */
package com.alsavia.pragathi.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.flow.qna.QnaAdapter;
import app.common.api.flow.qna.QnaPresenter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_2 extends BaseActivity implements QnaPresenter.QnaView {

    public QnaAdapter adapter;
    public QnaPresenter presenter;
    public CircularProgressBar progressBar;
    public int  level;
    public boolean isPreliminary;
    public boolean isLDC;
    public String pscType;

    /**
     * The received list replaces the adapter's items rather than adding to them. The spinner is
     * hidden in both branches.
     */
    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            // The adapter is given this list object itself, not a copy.
            adapter.items = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(QuestionAnswer_2.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        finish();
        startActivity(new Intent(QuestionAnswer_2.this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        level = getIntent().getIntExtra("level", 0);
        int type = getIntent().getIntExtra("type", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        // The adapter starts with an empty list so the grid can be attached before any data
        // arrives. It also receives the level, type, both flags and pscType.
        adapter = new QnaAdapter(new ArrayList<>(), this, level, type, isPreliminary, isLDC, pscType);
        presenter = new QnaPresenter();
        RecyclerView recyclerView = findViewById(R.id.question_ans_2RV);

        /**screen recorder and screenshot**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        // For example, payment status 0 with ad status 1 shows both ads. Payment status 1 hides
        // them whatever the ad status is. With nothing stored, both values default to 0, so no ads
        // load.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView adViewTop = findViewById(R.id.adViewTop);
            adViewTop.setVisibility(View.VISIBLE);
            adViewTop.loadAd(new AdRequest.Builder().build());
            AdView adViewBottom = findViewById(R.id.adViewBottom);
            adViewBottom.setVisibility(View.VISIBLE);
            adViewBottom.loadAd(new AdRequest.Builder().build());
        }
        int instituteId = preferences.getInt("institute_id", 0);
        // isPreliminary takes precedence over isLDC. 0 is passed as the subject id at this top
        // level; the video grid (VideosSub_1) shows a subject's sub-subjects by its "sub_id".
        if (isPreliminary) presenter.loadPreliminary(this, 0);
        else if (isLDC) presenter.loadLdc(this, 0, pscType);
        else presenter.loadSubjects(this, getIntent().getIntExtra("sub_id", 0), type, 0, instituteId);
    }
}
