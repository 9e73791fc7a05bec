/*
 * Lists the subjects of one exam syllabus, chosen by the pscType extra, in a two-column grid.
 * onCreate shows the spinner, installs an empty QnaAdapter that carries pscType, and asks
 * QnaPresenter to load. The presenter answers through onSubjectsLoaded or onError. A null subject
 * list opens the not-found page and any error opens the connection-failure page, each replacing
 * this screen.
 */
package com.alsavia.pragathi.Home.LDC;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.flow.qna.QnaAdapter;
import app.common.api.flow.qna.QnaPresenter;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The LDC or LGS syllabus ("pscType" "ldc"/"lgs"): its subjects, in the question-and-answer grid;
 * a subject opens its sub-subjects as the grid does (QuestionAnswer_3, keeping isLDC and pscType).
 */
public class LDCSyllabus extends BaseActivity implements QnaPresenter.QnaView {

    public QnaAdapter adapter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        String pscType = getIntent().getStringExtra("pscType");
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // pscType goes to both the adapter and the presenter so the rows and the request use the
        // same syllabus.
        adapter = new QnaAdapter(new ArrayList<>(), this, 0, 0, false, true, pscType);
        RecyclerView recyclerView = findViewById(R.id.question_ans_2RV);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        new QnaPresenter().loadLdc(this, 0, pscType);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        // The spinner is hidden in both branches before the result is checked.
        progressBar.setVisibility(View.GONE);
        // Only null counts as not found; an empty list just shows an empty grid.
        if (subjects == null) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // The adapter's list is replaced with a copy, not appended to, so a repeated load
            // shows only the latest subjects.
            adapter.items = new ArrayList<>(subjects);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        // The message is ignored; every error replaces this screen with the connection-failure
        // page.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }
}
