/*
 * Lists subjects in a two-column grid, choosing the request from the intent flags and the saved
 * course. onCreate reads the extras and the user_and_institute_id preferences, sets up an empty
 * adapter, may load two banner ads, then starts at most one request. Each request path is handed
 * this activity, which implements SubjectsCallback. onSuccess fills the adapter or, on a null
 * list, swaps this screen for PageNotFound; onError swaps it for ConnectionFail.
 */
package com.alsavia.pragathi.Home.Subjects;

import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import app.notes.SubjectsAdapter;
import app.notes.SubjectsFetcher;
import app.notes.SubjectsResponseCallback;
import app.remote.ApiClient;
import app.remote.ApiService;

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

public class Subjects extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;
    public boolean isPractice;
    public boolean isBook;
    public boolean isBank;
    public int subId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        int type = getIntent().getIntExtra("type", 0);
        int m_type = getIntent().getIntExtra("m_type", 0);
        boolean isMaterial = getIntent().getBooleanExtra("is_material", false);
        boolean isAudio = getIntent().getBooleanExtra("is_audio", false);
        boolean isLearning = getIntent().getBooleanExtra("isLearning", false);
        isBank = getIntent().getBooleanExtra("isBank", false);
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        isBook = getIntent().getBooleanExtra("isBook", false);
        subId = getIntent().getIntExtra("subId", 0);


        // The adapter starts empty and onSuccess replaces its list; the intent flags and subId are
        // passed to it unchanged.
        adapter = new SubjectsAdapter(new ArrayList<>(), this, type, isMaterial, m_type, isAudio, isLearning, isBank, isPractice, isBook, subId);
        RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Missing preference keys read as 0, so with nothing saved the ads stay off, the ids are 0
        // and the course matches neither 1 nor 2.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);

        // Ads load only when this is not a book listing, payment_status is not 1 and ad_status is
        // 1; both banners are prepared and requested together.
        if (!isBook) {
            int ad_status = prefs.getInt("ad_status", 0);
            if (paymentStatus != 1) {
                if (ad_status == 1) {
                    AdView adView = findViewById(R.id.adViewTop);
                    AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(adView, View.VISIBLE);
                    adView.loadAd(adRequest.build());
                    AdView bottomAdView = findViewById(R.id.adViewBottom);
                    AdRequest.Builder bottomAdRequest = CommonUtils.prepareAdRequest(bottomAdView, View.VISIBLE);
                    bottomAdView.loadAd(bottomAdRequest.build());
                }
            }
        }

        int institute_id = prefs.getInt("institute_id", 0);
        int user_id = prefs.getInt("user_id", 0);
        int selectedCourse = prefs.getInt("selected_course", 0);

        SubjectsFetcher presenter = new SubjectsFetcher();

        // Branch order matters. isBook wins over isMaterial, which wins over the public (15/19)
        // and today's (16/20) lists. Type
        // 14 or isBank reaches the bank listing only through the final else.
        if (isBook) {
            // Book listings fetch the syllabus for the passed subId instead of a subject list.
            ApiClient.getClient().create(ApiService.class).getSyllabus("YOUR_API_KEY", subId)
                    .enqueue(new SubjectsResponseCallback(presenter, Subjects.this));
        } else if (isMaterial) {
            ((TextView) findViewById(R.id.titleTV)).setText(getResources().getString(R.string.study_materials));
            // Passes 0 in the slot where Subjects_2 passes the chosen sub_id.
            presenter.loadSubjectsByType(Subjects.this, 0, type, 0, institute_id, m_type);
        } else if (type == 15 || type == 19) {
            ApiService subjectsService = ApiClient.getClient().create(ApiService.class);
            // selected_course picks the endpoint family, 1 for the audio/video calls and 2 for the
            // bank calls, and isAudio picks within the pair; for example type 19, course 2 and
            // isAudio true call getBankPublicSubjectsList.
            if (selectedCourse == 1) {
                (isAudio ? subjectsService.getAudioPublicSubjects("YOUR_API_KEY", user_id, institute_id) : subjectsService.getVideoPublicSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsResponseCallback(presenter, Subjects.this));
            } else if (selectedCourse == 2) {
                (isAudio ? subjectsService.getBankPublicSubjectsList("YOUR_API_KEY", user_id, institute_id) : subjectsService.getBankPublicSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsResponseCallback(presenter, Subjects.this));
            }
        } else if (type == 16 || type == 20) {
            ApiService subjectsService = ApiClient.getClient().create(ApiService.class);
            // Same course and isAudio choice as the branch above, against the private endpoints.
            if (selectedCourse == 1) {
                (isAudio ? subjectsService.getAudioPrivateSubjects("YOUR_API_KEY", user_id, institute_id) : subjectsService.getVideoPrivateSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsResponseCallback(presenter, Subjects.this));
            } else if (selectedCourse == 2) {
                (isAudio ? subjectsService.getBankPrivateSubjectsList("YOUR_API_KEY", user_id, institute_id) : subjectsService.getBankPrivateSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsResponseCallback(presenter, Subjects.this));
            }
        } else if (type != 14 && !isBank) {
            // Any type other than 14 and the public/private types, with isBank false, loads by
            // level.
            presenter.loadSubjectsByLevel(Subjects.this, 0, type, 0, institute_id, user_id);
        } else {
            // Reached for type 14 or isBank when neither book nor material is set and the type is
            // not 15, 16, 19 or 20; for example type 20 with isBank true still takes the private
            // branch above.
            presenter.loadSubjects(Subjects.this, 0, type, institute_id, user_id);
        }
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjectsResults, SubjectsResponse response) {
        if (subjectsResults != null) {
            // The raw cast requires the delivered list to be an ArrayList instance; an empty list
            // simply shows an empty grid.
            adapter.subjects = (ArrayList) subjectsResults;
            adapter.notifyDataSetChanged();
        } else {
            // A null list means no data, so this screen is closed and PageNotFound opens in its
            // place.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs on both outcomes, so a response always hides the spinner.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Every failure replaces this screen with ConnectionFail; the message is not shown.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickHome(View view) {
        finish();
    }
}
