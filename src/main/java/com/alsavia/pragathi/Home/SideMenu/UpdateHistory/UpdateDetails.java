/*
 * Shows one update-history entry: the title, date and feature list of a WhatsNewModel passed in
 * the launching Intent under "details". While the screen is in front, it listens for local
 * broadcasts registered under "task". If a type-9 broadcast carries a token that differs from the
 * one stored in the "user_and_institute_id" preferences, it ends the session. The receiver is
 * added in onResume and removed in onPause, so it only runs while this screen is visible.
 */
package com.alsavia.pragathi.Home.SideMenu.UpdateHistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sidemenu.details.FeaturesAdapter;
import app.util.CommonUtils;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.WhatsNewModel;
import com.alsavia.pragathi.R;

public class UpdateDetails extends BaseActivity {

    public WhatsNewModel details;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Type 9: the stored session token may have changed
            if (intent.hasExtra("type") && intent.getIntExtra("type", 0) == 9) {
                // The token comes with the broadcast. A missing extra gives null, which never
                // equals the stored value, so it counts as a mismatch.
                String token = intent.getStringExtra("token");
                SharedPreferences uidPreference = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                // The stored value defaults to the empty string, so current is never null and the
                // equals call cannot throw. With no stored token, an empty broadcast token
                // matches, but any non-empty one triggers expiry.
                String current = uidPreference.getString("token", "");
                if (!current.equals(token)) {
                    onSessionExpired(true);
                }
            }
        }
    };

    @Override
    public void registerTaskReceiver() {
        // Called from onResume and paired with unregisterTaskReceiver in onPause, so registrations
        // do not pile up across pause and resume cycles.
        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), receiver);
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_details);

        // The model is read once at creation, and the views below are filled from it without being
        // refreshed later.
        details = (WhatsNewModel) getIntent().getSerializableExtra("details");

        TextView titleTV = findViewById(R.id.title);
        titleTV.setText(details.getTitle());

        TextView dateTV = findViewById(R.id.dateTV);
        dateTV.setText(details.getDate());

        RecyclerView featuresRV = findViewById(R.id.featuresRV);
        // A vertical, non-reversed list; each element of getFeatures() is handed to
        // FeaturesAdapter to be shown as a row.
        featuresRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        FeaturesAdapter featuresAdapter = new FeaturesAdapter(details.getFeatures());
        featuresRV.setAdapter(featuresAdapter);
    }

    /**
     * Bound from the layout, which is why it takes a View. Finishing returns to the activity that
     * launched this one.
     */
    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While another screen is in front, token broadcasts are not seen by this activity.
        unregisterTaskReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTaskReceiver();
    }

}
