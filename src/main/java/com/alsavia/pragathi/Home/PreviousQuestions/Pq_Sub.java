/*
 * Shows a two-column grid of subjects for previous questions. onCreate reads type and level from
 * the intent, reads the user and institute ids from preferences, and attaches an empty adapter
 * that holds the user id and level. It shows both banner ads under the same payment and ad check
 * as the other screens, then asks the fetcher for subjects with this activity as the callback.
 * onSuccess loads the list into the adapter or, on null, swaps to the page-not-found screen.
 * onError swaps to the connection-failure screen.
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

import app.main.core.home.previousquestions.SubjectsAdapter;
import app.notes.SubjectsFetcher;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the fetcher's callback so results arrive through onSuccess and onError.
 */
public class Pq_Sub extends BaseActivity implements SubjectsFetcher.SubjectsCallback, Serializable {

    public RecyclerView recyclerView;

    public SubjectsAdapter subjectsAdapter;

    public SubjectsFetcher presenter;

    public int level, examType;

    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = findViewById(R.id.subjectsRV);

        Intent i = getIntent();

        examType = i.getIntExtra("type", 0);
        level = i.getIntExtra("level", 0);

        presenter = new SubjectsFetcher();

        // Both ids default to 0 when missing and are sent to the fetcher unchanged.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sp.getInt("user_id", 0);
        int instituteId = sp.getInt("institute_id", 0);

        // The adapter gets level and userId but not examType.
        subjectsAdapter = new SubjectsAdapter (new ArrayList<SubjectsResult>(), this, userId, level);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(subjectsAdapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sp2 = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = sp2.getInt("payment_status", 0);

        int adStatus = sp2.getInt("ad_status", 0);

        // Banners appear only when payment_status is not 1 and ad_status is 1; both default to 0.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView bannerAd = findViewById(R.id.adViewTop);
            AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(bannerAd, View.VISIBLE);
            bannerAd.loadAd(adRequest.build());

            AdView bannerAdBottom = findViewById(R.id.adViewBottom);
            AdRequest.Builder adRequestBottom = CommonUtils.prepareAdRequest(bannerAdBottom, View.VISIBLE);
            bannerAdBottom.loadAd(adRequestBottom.build());
        }


        // The level read from the intent is not among these arguments; only the adapter receives
        // it.
        presenter.loadSubjectsByLevel(this,
                0, examType, 0, instituteId, userId);
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjectsResultList, SubjectsResponse response) {

        if (subjectsResultList != null) {
            // The cast requires the fetcher to return an ArrayList; any other List type throws
            // ClassCastException here.
            subjectsAdapter.subjectsList = (ArrayList<SubjectsResult>) subjectsResultList;
            subjectsAdapter.notifyDataSetChanged();
        } else {
            // A null list closes this screen and opens PageNotFound; an empty, non-null list just
            // shows an empty grid.
            finish();
            Intent intent = new Intent(this, PageNotFound.class);
            startActivity(intent);
        }

        // Runs in both branches, so the spinner is hidden even while the screen is closing.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onError(String error) {
        // The error text is ignored; any failure closes this screen and opens ConnectionFail.
        finish();
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivity(intent);
    }


    public void onClickBack(View view) {
        finish();
    }
}
