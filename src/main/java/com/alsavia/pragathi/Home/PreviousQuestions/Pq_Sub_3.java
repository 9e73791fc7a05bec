/*
 * Lists the years of one previous-question exam within a subject in a two-column grid, under a
 * header that shows the exam name. onCreate reads the exam id, exam name and subject id, gives all
 * three to an empty adapter, shows banner ads under the payment and ad check, and asks the fetcher
 * for years with this activity as the callback. The callbacks fill the grid or swap to an error
 * screen. Tapping the header skips the year choice and opens question-number selection for the
 * whole exam.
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

import app.main.core.home.previousquestions.YearsAdapter;
import app.main.core.home.previousquestions.YearsFetcher;
import app.util.CommonUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.Pq_Year_Response;
import com.alsavia.pragathi.Model.Pq_Year_Result;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_3 extends BaseActivity implements YearsFetcher.YearsCallback {

    /**
     * All three come from string extras and are null when missing; the same values go to the
     * adapter, the fetcher and onClickParent.
     */
    public String subId, examId, examName;

    public YearsAdapter yearsAdapter;

    public YearsFetcher presenter;

    public TextView parentTextView;

    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();

        examId = intent.getStringExtra("pqexam_id");
        examName = intent.getStringExtra("pqexam");
        subId = intent.getStringExtra("sub_id");

        presenter = new YearsFetcher();

        yearsAdapter = new YearsAdapter(new ArrayList<>(), this, examId, examName, subId);

        parentTextView = findViewById(R.id.subParent);

        // If examName is null, setText shows an empty header.
        parentTextView.setText(examName);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager
                (new GridLayoutManager(this, 2));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        recyclerView.setAdapter(yearsAdapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = sp.getInt("payment_status", 0);

        int adStatus = sp.getInt("ad_status", 0);

        // Same check as the other screens: banners only when payment_status is not 1 and ad_status
        // is 1.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView bannerAd = findViewById(R.id.adViewTop);
            AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(bannerAd, View.VISIBLE);
            bannerAd.loadAd(adRequest.build());

            AdView bannerAdBottom = findViewById(R.id.adViewBottom);
            AdRequest.Builder adRequestBottom = CommonUtils.prepareAdRequest(bannerAdBottom, View.VISIBLE);
            bannerAdBottom.loadAd(adRequestBottom.build());
        }

        // Called after the adapter is attached so the reply can fill it.
        presenter.loadYears(this, examId, subId);

    }

    @Override
    public void onYearsError(String error) {
        // Any error closes this screen and opens ConnectionFail; the message is not used.
        finish();
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivity(intent);
    }

    @Override
    public void onYearsLoaded(List<Pq_Year_Result> pqYearResultList, Pq_Year_Response response) {
        if (pqYearResultList != null) {
            // The cast requires an ArrayList; any other List type from the fetcher throws
            // ClassCastException.
            yearsAdapter.yearsList = (ArrayList<Pq_Year_Result>)
                    pqYearResultList;
            yearsAdapter.notifyDataSetChanged();
        } else {
            // A null list swaps to PageNotFound; an empty list just leaves the grid empty.
            finish();
            Intent intent = new Intent(this, PageNotFound.class);
            startActivity(intent);
        }
        // The spinner is hidden whichever branch ran.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Year and district are sent as explicit nulls; the (String) cast is needed because putExtra
     * with a bare null matches several overloads and does not compile. mode 0 and count_type 2 are
     * passed as fixed values.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(this, SelectQuestionNumber.class);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqyear_id", (String) null);
        intent.putExtra("pqdist_id", (String) null);
        intent.putExtra("sub_id_string", subId);
        intent.putExtra("mode", 0);
        intent.putExtra("count_type", 2);
        startActivity(intent);
    }

    public void onClickHome(View view) {
        finish();
    }
}
