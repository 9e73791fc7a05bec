/*
 * Screen that lists the videos of one subject. onCreate shows the progress bar and binds an empty
 * VideosAdapter to a vertical RecyclerView. It reads user_id and selected_course from preferences
 * and sub_id from the intent, then sends one request through ApiService. The reply goes to a
 * VideosCallback built with the presenter and this activity, which acts as the presenter's view
 * and the flow listener. onError and onCountLoaded leave the screen as it is.
 */
package com.alsavia.pragathi.Home.Videos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.home.core.flow.FlowContract;
import app.home.core.flow.videos.VideosAdapter;
import app.home.core.flow.videos.VideosCallback;
import app.home.core.flow.videos.VideosPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.VideosResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class Videos extends BaseActivity implements VideosPresenter.View, FlowContract.Listener {
    public VideosAdapter adapter;
    public VideosPresenter presenter;
    public VideosResult videosResult;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        adapter = new VideosAdapter(new ArrayList<>(), this);
        presenter = new VideosPresenter();
        videosResult = new VideosResult();
        int count = adapter.itemCount;

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Missing keys read as 0 and go into the request as they are.
        int userId = sharedPreferences.getInt("user_id", 0);
        sharedPreferences.getInt("institute_id", 0);
        int course = sharedPreferences.getInt("selected_course", 0);

        Intent intent = getIntent();
        // A missing sub_id also reads as 0.
        int subId = intent.getIntExtra("sub_id", 0);

        RecyclerView recyclerView = findViewById(R.id.videosRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list.
        recyclerView.setAdapter(adapter);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // selected_course 1 picks getVideosBySubject. Any other value, including the default 0,
        // picks getBankVideosBySubject. Both calls take the same arguments in the same order.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (course == 1
                ? apiService.getVideosBySubject("YOUR_API_KEY", subId, course, 1, userId)
                : apiService.getBankVideosBySubject("YOUR_API_KEY", subId, course, 1, userId))
                .enqueue(new VideosCallback(presenter, this));
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onCountLoaded(int count) {

    }

    public void onClickHome(View view) {
        finish();
    }
}
