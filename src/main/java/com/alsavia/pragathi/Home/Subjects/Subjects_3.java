/*
 * Shows a subject's notes as a vertical list that loads more pages as the user scrolls. onCreate
 * builds the adapter and NotesLoader, may load banner ads, then requests page 0. The scroll
 * listener asks for the next page whenever the end of the list is visible. The loading and
 * allLoaded fields gate that listener, and page holds the last page number requested.
 */
package com.alsavia.pragathi.Home.Subjects;

import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mobile.main.home.HomeFlow;
import app.util.CommonUtils;
import app.core.api.screens.FileListAdapter;

import app.notes.NotesAdapter;
import app.notes.NotesLoader;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class Subjects_3 extends BaseActivity implements NotesLoader.LoadCallback,
        FileListAdapter.Callback, HomeFlow.FlowContext {

    public NotesLoader notesLoader;
    public CircularProgressBar progressBar;
    /**
     * While true, scroll events request no further page.
     */
    public boolean loading = false;
    /**
     * Page number of the last request; the first request uses 0.
     */
    public int page = 0;
    public int subId;
    public int status;
    /**
     * When true, the scroll listener stops paging altogether.
     */
    public boolean allLoaded = false;
    public NotesAdapter adapter;
    public LinearLayoutManager layoutManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_3);
        status = getIntent().getIntExtra("status", 0);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        final int userId = prefs.getInt("user_id", 0);
        // The adapter gets the user id read from preferences, 0 when none is saved.
        adapter = new NotesAdapter(new ArrayList<>(), this, userId);
        notesLoader = new NotesLoader();
        final RecyclerView recyclerView = findViewById(R.id.subjectsRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        int paymentStatus = prefs.getInt("payment_status", 0);
        if (paymentStatus != 1) {
            int ad_status = prefs.getInt("ad_status", 0);
            if (ad_status == 1) {
                AdView adView = findViewById(R.id.adViewTop);
                AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(adView, View.VISIBLE);
                adView.loadAd(adRequest.build());
                AdView bottomAdView = findViewById(R.id.adViewBottom);
                AdRequest.Builder bottomAdRequest = CommonUtils.prepareAdRequest(bottomAdView, View.VISIBLE);
                bottomAdView.loadAd(bottomAdRequest.build());
            }
        }
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // sub_id and status are sent unchanged with every page request.
        this.subId = getIntent().getIntExtra("sub_id", 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if(!loading && !allLoaded) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, which the
                    // check below guards against.
                    int pastVisibleItems =layoutManager.findFirstVisibleItemPosition();
                    // Request the next page once the end of the list is visible
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Example: 10 items with 4 visible from position 6 gives 4 + 6 = 10, so
                        // the next page is requested; an empty list has first position -1 and is
                        // skipped.
                        if (pastVisibleItems >= 0) {
                            // The counter is bumped before the call so the loader gets the new
                            // number, and loading is set so scroll events in the meantime do
                            // nothing.
                            page++;
                            notesLoader.loadNotes(Subjects_3.this, subId, status, page, userId);
                            loading = true;
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Initial load of page 0, made after the listener is attached.
        this.notesLoader.loadNotes(this, subId, status, page, userId);
    }

    @Override
    public void onNotesLoaded(int count) {
    }

    public void onClickSubjects_2(View v) {
        finish();
    }

    @Override
    public void onFileSelected(String url) {
    }
}
