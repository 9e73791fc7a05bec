/*
 * Menu screen for the exam features: each click handler opens another screen and passes on the
 * isBank flag this activity got at launch, so every screen it opens shows the same exam family.
 * While the screen is resumed it listens on the local "task" channel for type-9 broadcasts and
 * ends the session when the broadcast's token differs from the stored one. The receiver is added
 * in onResume and removed in onPause, so it reacts only while the screen is in front. The window
 * is marked secure, which blocks screenshots and screen recording.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pragathi.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pragathi.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pragathi.Home.SideMenu.RankList.ExamList;
import com.alsavia.pragathi.R;

import app.util.CommonUtils;

public class ExamSection extends BaseActivity {
    /**
     * Read once in onCreate and false when the launching intent has no "isBank" extra; every click
     * handler forwards it unchanged.
     */
    public boolean isBank;
    /**
     * A final field, so the same instance is registered and later unregistered.
     * LocalBroadcastManager matches receivers by instance when removing them.
     */
    public final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // type 9: compare the session token the broadcast carries with the stored one
            if (intent.hasExtra("type") && intent.getIntExtra("type", 0) == 9) {
                String token = intent.getStringExtra("token");
                SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                // A missing stored token defaults to "". Because equals is called on the stored
                // value, a broadcast without a token never throws and counts as a mismatch.
                String string = sharedPreferences.getString("token", "");
                if (!string.equals(token)) {
                    onSessionExpired(true);
                }
            }
        }
    };
    @Override
    public void registerTaskReceiver() {
        // Listens for the "task" action through the shared helper; onResume makes the same call.
        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), tokenReceiver);
    }
    @Override
    public void unregisterTaskReceiver() {
        // Called from onPause. It pairs with the registration in onResume, so no broadcast reaches
        // this screen while it is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    public void onClickExamHistory(View v) {
        // History opens only for a paid user.
        if (!c.f.a.d.a_2.f(this)) return;

        Intent intent = new Intent(ExamSection.this, ExamHistory.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);


    }

    public void onClickExpired(View v) {
        Intent intent = new Intent(ExamSection.this, ExpiredExamList.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }


    public void onClickHome(View v) {
        // Only closes this screen, which returns to whatever activity launched it.
        finish();
    }


    public void onClickPerformance(View v) {
        Intent intent = new Intent(ExamSection.this, PerformanceFirst.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }


    public void onClickRankList(View v) {
        Intent intent = new Intent(ExamSection.this, ExamList.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickTodaysExam(View v) {
        Intent intent = new Intent(ExamSection.this, TodayExamList.class);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_section);
        // Must run before any click, since the handlers read this field when they build their
        // intents.
        isBank = getIntent().getBooleanExtra("isBank", false);
        // FLAG_SECURE keeps the window's content out of screenshots, recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterTaskReceiver();    }

    @Override
    public void onResume() {
        super.onResume();

        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), tokenReceiver);
    }
}
