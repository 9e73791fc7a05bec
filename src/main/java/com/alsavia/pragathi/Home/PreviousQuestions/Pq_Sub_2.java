/*
 * Shows a two-column grid of previous-question exams for one subject and level. onCreate reads the
 * sub_id string and level, attaches an empty adapter that keeps subId, shows banner ads under the
 * payment and ad check, and then asks the fetcher for exams with this activity as the callback.
 * onExamsLoaded loads the list or, on null, swaps to page-not-found. onExamsError swaps to
 * connection-failure.
 */
package com.alsavia.pragathi.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.previousquestions.ExamsAdapter;
import app.main.core.home.previousquestions.ExamsFetcher;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.Pq_Exam_Response;
import com.alsavia.pragathi.Model.Pq_Exam_Result;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_2 extends BaseActivity implements ExamsFetcher.ExamsCallback{

    public ExamsAdapter examsAdapter;

    public ExamsFetcher presenter;

    public CircularProgressBar progressBar;

    /**
     * Null if the caller sent no sub_id; it is still passed to both the adapter and the fetcher.
     */
    public String subId;

    /**
     * Defaults to 0 when absent; it is used only as a fetch argument.
     */
    public int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent i = getIntent();

        subId = i.getStringExtra("sub_id");
        level = i.getIntExtra("level", 0);

        presenter = new ExamsFetcher();


        // The adapter starts empty; the callback fills it later by replacing its list.
        examsAdapter = new ExamsAdapter

                (new ArrayList<>(), this, subId);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager
                (new GridLayoutManager(this, 2));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        recyclerView.setAdapter(examsAdapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = sp.getInt("payment_status", 0);

        int adStatus = sp.getInt("ad_status", 0);

        // Banners load only when payment_status is not 1 and ad_status is 1; missing keys read as
        // 0, so no banners.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView bannerAd = findViewById(R.id.adViewTop);
            AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(bannerAd, View.VISIBLE);
            bannerAd.loadAd(adRequest.build());

            AdView bannerAdBottom = findViewById(R.id.adViewBottom);
            AdRequest.Builder adRequestBottom = CommonUtils.prepareAdRequest(bannerAdBottom, View.VISIBLE);
            bannerAdBottom.loadAd(adRequestBottom.build());
        }

        // The request is sent last, after the adapter is attached, so the reply has a list to
        // fill.
        presenter.loadExams(this, subId, level);

    }

    @Override
    public void onExamsError(String error) {
        // The error text is ignored; the screen is replaced by ConnectionFail.
        finish();
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> pqExamResultList, Pq_Exam_Response response) {
        if (pqExamResultList != null) {
            // The cast requires an ArrayList from the fetcher; any other List implementation
            // throws here.
            examsAdapter.examsList = (ArrayList<Pq_Exam_Result>)
                    pqExamResultList;
            examsAdapter.notifyDataSetChanged();
        } else {
            // Null means no data, so the screen closes and PageNotFound opens; an empty list shows
            // an empty grid.
            finish();
            Intent intent = new Intent(this, PageNotFound.class);
            startActivity(intent);
        }
        // Hides the spinner in both branches.
        progressBar.setVisibility(View.GONE);
    }
}
