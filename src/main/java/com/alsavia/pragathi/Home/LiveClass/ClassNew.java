/*
 * Requests today's live-class links for the stored user and institute and shows them in a vertical
 * list. The adapter starts empty, and the request's response goes to a LiveClassCallback built
 * with a LiveClassListeners and this activity as its listener.
 */
package com.alsavia.pragathi.Home.LiveClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.liveclass.LiveClassAdapter;
import app.liveclass.LiveClassCallback;
import app.liveclass.LiveClassListeners;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * Today's live classes of the user's institute, through LiveClassCallback.
 */
public class ClassNew extends BaseActivity implements LiveClassListeners.Listener {

    public LiveClassAdapter adapter;
    /**
     * Kept as a field so it stays reachable after onCreate, once the response has arrived.
     */
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_new);
        progressView = findViewById(R.id.progressView);

        RecyclerView classRV = findViewById(R.id.classRV);
        classRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LiveClassAdapter(this, new ArrayList<>());
        classRV.setAdapter(adapter);

        // Both ids come from the same preferences file, and a missing id is sent as 0.
        SharedPreferences uidPreference = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        ApiClient.getClient().create(ApiService.class)
                .getTodayClassLink("YOUR_API_KEY", uidPreference.getInt("user_id", 0), uidPreference.getInt("institute_id", 0))
                .enqueue(new LiveClassCallback(new LiveClassListeners(), this));
    }

    public void onClickHome(View view) {
        finish();
    }
}
