/*
 * Lists the children of the subject passed as "sub_id" in a two-column grid, under the title "All
 * in" followed by the subject name. It makes the same three-way choice of load as
 * QuestionAnswer_2, but with this subject's id, and handles results and errors the same way. The
 * parent button opens SelectQuestionNumber for the subject itself. It passes along the id, level,
 * type, both flags and pscType, plus status 1 and count_type 3.
 */
package com.alsavia.pragathi.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.flow.qna.QnaPresenter;
import app.common.api.flow.qna.SubjectQnaAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_3 extends BaseActivity implements QnaPresenter.QnaView {

    public SubjectQnaAdapter adapter;
    public QnaPresenter presenter;
    public CircularProgressBar progressBar;
    public TextView subParentTV;
    public String subName, pscType;
    public int subId, type, level;
    /**
     * Both flags come from extras and default to false; when both are true, isPreliminary takes
     * precedence in onCreate.
     */
    public boolean isPreliminary, isLDC;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null) {
            adapter.items = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }
        else {
            finish();
            startActivity(new Intent(QuestionAnswer_3.this, PageNotFound.class));
        }
        // The spinner is hidden on both branches, including when this screen is finishing for
        // PageNotFound.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        finish();
        startActivity(new Intent(QuestionAnswer_3.this, ConnectionFail.class));
    }

    public void onClickBackto2(View view) {
        finish();
    }

    public void onClickParent(View view) {
        // The next screen gets the same subject id, level, type, flags and pscType this screen was
        // opened with. count_type 3 and status 1 are fixed values.
        startActivity(new Intent(this, SelectQuestionNumber.class).putExtra("sub_id", subId)
                .putExtra("level", level).putExtra("status", 1).putExtra("type", type)
                .putExtra("isPreliminary", isPreliminary).putExtra("count_type", 3)
                .putExtra("isLDC", isLDC).putExtra("pscType", pscType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_3);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        subId = getIntent().getIntExtra("sub_id", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        // The adapter starts empty so the grid is attached before the presenter answers.
        // onSubjectsLoaded later swaps in the received list.
        adapter = new SubjectQnaAdapter(new ArrayList<>(), this, level, type, isPreliminary, isLDC, pscType);
        presenter = new QnaPresenter();
        subParentTV = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.question_ans_3RV);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        /**screen recorder and screenshot**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        // Ads follow the same rule as the subject list: they load only when payment status is not
        // 1 and ad status is 1. Both default to 0, so with nothing stored no ads show.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView adViewTop = findViewById(R.id.adViewTop);
            adViewTop.setVisibility(View.VISIBLE);
            adViewTop.loadAd(new AdRequest.Builder().build());
            AdView adViewBottom = findViewById(R.id.adViewBottom);
            adViewBottom.setVisibility(View.VISIBLE);
            adViewBottom.loadAd(new AdRequest.Builder().build());
        }
        int instituteId = preferences.getInt("institute_id", 0);
        // For example, with isPreliminary and isLDC both true, preliminary data loads for subId.
        // With both false, loadSubjects gets subId, the type, a fixed 0 and the stored institute
        // id, which defaults to 0.
        if (isPreliminary) presenter.loadPreliminary(this, subId);
        else if (isLDC) presenter.loadLdc(this, subId, pscType);
        else presenter.loadSubjects(this, subId, type, 0, instituteId);
        // The title is set right after the load starts and does not depend on the response.
        subParentTV.setText("All in " + subName);
    }
}
