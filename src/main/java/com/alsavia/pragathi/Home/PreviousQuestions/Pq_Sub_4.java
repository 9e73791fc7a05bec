/*
 * Lists districts for one exam, year and subject in a two-column grid, under a header that reads
 * "exam in year". onCreate reads the year, exam and subject ids and the two display names, gives
 * the three ids to an empty adapter, shows banner ads under the payment and ad check, and asks the
 * fetcher for districts with this activity as the callback. The callbacks fill the grid or swap to
 * an error screen. Tapping the header opens question-number selection for that exam and year with
 * no district.
 */
package com.alsavia.pragathi.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.previousquestions.DistrictsAdapter;
import app.main.core.home.previousquestions.DistrictsFetcher;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.Pq_Districts_Response;
import com.alsavia.pragathi.Model.Pq_Districts_Result;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_4 extends BaseActivity implements DistrictsFetcher.DistrictsCallback {

    /**
     * Ids and names come from string extras and are null when missing; the ids go to the adapter,
     * the fetcher and onClickParent.
     */
    public String yearId, subId, examId, yearName, examName;

    public TextView parentTextView;

    public DistrictsAdapter districtsAdapter;

    public DistrictsFetcher presenter;

    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent i = getIntent();

        yearId = i.getStringExtra("pqyear_id");

        examId = i.getStringExtra("pqexam_id");

        yearName = i.getStringExtra("pqyear");

        examName = i.getStringExtra("pqexam");

        parentTextView = findViewById(R.id.subParent);

        subId = i.getStringExtra("sub_id");

        presenter = new DistrictsFetcher();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // The adapter gets yearId, examId and subId but not the display names.
        districtsAdapter = new DistrictsAdapter
                (new ArrayList<>(), this, yearId, examId, subId);

        // String concatenation turns nulls into the text "null". For example, examName "A" and
        // yearName "B" give "A in B", and missing extras give "null in null".
        parentTextView.setText(examName + " in " + yearName);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager
                (new GridLayoutManager(this, 2));

        recyclerView.setAdapter(districtsAdapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = sp.getInt("payment_status", 0);

        int adStatus = sp.getInt("ad_status", 0);

        // Banners appear only when payment_status is not 1 and ad_status is 1; both default to 0.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView bannerAd = findViewById(R.id.adViewTop);
            AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(bannerAd, View.VISIBLE);
            bannerAd.loadAd(adRequest.build());

            AdView bannerAdBottom = findViewById(R.id.adViewBottom);
            AdRequest.Builder adRequestBottom = CommonUtils.prepareAdRequest(bannerAdBottom, View.VISIBLE);
            bannerAdBottom.loadAd(adRequestBottom.build());
        }

        // The argument order here is exam, year, subject, which differs from the adapter's year,
        // exam, subject order.
        presenter.loadDistricts(this, examId, yearId, subId);

    }

    @Override
    public void onDistrictsError(String error) {
        // The error message is ignored; any failure replaces this screen with ConnectionFail.
        finish();
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivity(intent);
    }

    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> pqDistrictsResultList, Pq_Districts_Response response) {
        if (pqDistrictsResultList != null) {
            // The cast requires an ArrayList from the fetcher; other List types throw here.
            districtsAdapter.districtsList = (ArrayList<Pq_Districts_Result>)
                    pqDistrictsResultList;
            districtsAdapter.notifyDataSetChanged();
        } else {
            // Null closes the screen and opens PageNotFound; an empty list shows an empty grid.
            finish();
            Intent intent = new Intent(this, PageNotFound.class);
            startActivity(intent);
        }
        // Runs after either branch, so the spinner is always hidden.
        progressBar.setVisibility(View.GONE);
    }

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Unlike the years screen, yearId is filled in here and only the district is an explicit null;
     * the (String) cast picks the String overload of putExtra.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(this, SelectQuestionNumber.class);
        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqdist_id", (String) null);
        intent.putExtra("sub_id_string", subId);
        intent.putExtra("mode", 0);
        intent.putExtra("count_type", 2);
        startActivity(intent);
    }
}
