/*
 * Shows a vertical list of notification links. onCreate installs an empty NotificationLinkAdapter
 * first, then reads the institute id from preferences and sends one asynchronous request for the
 * extra's type. The answer goes to a WelvaTraCallback that is handed this activity as its
 * listener.
 */
package com.alsavia.pragathi.Home.WelvaTra;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.welvatra.NotificationLinkAdapter;
import app.welvatra.WelvaTraCallback;
import app.welvatra.WelvaTraListeners;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * Notification links of the course type given by the extra "type" (1 PSC, 2 bank, 3 SSE), through
 * WelvaTraCallback.
 */
public class WelvaTra extends BaseActivity implements WelvaTraListeners.Listener {

    /**
     * Built empty in onCreate before the request is sent, so the list is attached before any
     * answer can arrive.
     */
    public NotificationLinkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welva_tra);

        RecyclerView linksRV = findViewById(R.id.linksRV);
        linksRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationLinkAdapter(this, new ArrayList<>());
        linksRV.setAdapter(adapter);

        // When the preferences hold no institute id, 0 is read and sent as it is.
        int instituteId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);
        // A missing "type" extra gives 1. enqueue returns at once, so onCreate ends before the
        // answer comes.
        ApiClient.getClient().create(ApiService.class)
                .getNotificationLink("YOUR_API_KEY", instituteId, getIntent().getIntExtra("type", 1))
                .enqueue(new WelvaTraCallback(new WelvaTraListeners(), this));
    }

    /**
     * Closes this screen only; nothing else is cleared.
     */
    public void onClickHome(View view) {
        finish();
    }
}
