/*
 * Loads the subjects for the class and content type received from the previous screen and shows
 * them in a two-column grid. onCreate reads the intent extras and stored preferences, shows banner
 * ads when the stored flags call for them, and builds the adapter and a QnaPresenter. It then asks
 * the presenter for subjects with 0 as the second argument, the slot where SCERT_3 passes a
 * subject id. The presenter answers through onSubjectsLoaded or onError. A null list replaces this
 * screen with PageNotFound, and an error replaces it with ConnectionFail.
 */
package com.alsavia.pragathi.Home.SCERT;

import com.google.android.gms.ads.AdRequest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.scert.SubjectAdapter;
import app.common.api.flow.qna.QnaPresenter;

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

/**
 * Displays the subjects of the selected class.
 */
public class SCERT_2 extends BaseActivity implements QnaPresenter.QnaView {
    public CircularProgressBar progressBar;
    public QnaPresenter presenter;
    public SubjectAdapter adapter;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> items, SubjectsResponse response) {
        if (items != null) {
            // The cast works only when the presenter delivers an ArrayList; any other List type
            // throws ClassCastException here.
            adapter.items = (ArrayList<SubjectsResult>) items;
            adapter.notifyDataSetChanged();
        }
        else {
            // finish is called first so that pressing back on the error page does not return to
            // this empty screen.
            finish();
            startActivity(new Intent( SCERT_2.this, PageNotFound.class));
        }
        // Runs on both branches, so the spinner is hidden whether data arrived or not.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        finish();
        startActivity(new Intent( SCERT_2.this, ConnectionFail.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_2);



        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Both extras default to 0 when missing.
        int cls = getIntent().getIntExtra("cls", 0);
        int contentType = getIntent().getIntExtra("type", 0);

        //ad view
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);
        // Ads show only when payment_status is not 1 and ad_status is 1. For example, payment 0
        // and ad 1 shows both banners, while payment 1 hides them whatever ad_status is. With no
        // stored values, both default to 0 and no ads appear.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView adView = findViewById(R.id.adViewTop);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
            AdView adView_bottom = findViewById(R.id.adViewBottom);
            adView_bottom.setVisibility(View.VISIBLE);
            adView_bottom.loadAd(new AdRequest.Builder().build());
        }
        adapter = new SubjectAdapter(new ArrayList<>(), this, cls, contentType);
        presenter = new QnaPresenter();

        RecyclerView scert_list = findViewById(R.id.scert_2RV);
        scert_list.setLayoutManager(new GridLayoutManager(this, 2));
        scert_list.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Defaults to 0 if no institute id was ever stored.
        int instituteId = pref.getInt("institute_id", 0);

        presenter.loadSubjects(this, 0, contentType, cls, instituteId);


    }

    public void onClickHome(View view) {
        finish();
    }
}
