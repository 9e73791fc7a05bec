/*
 * Opened with a subject id from a scanned book, this screen reports the scan to the server through
 * scanBookQrCode. It offers three routes into that subject: videos, question answers and mock
 * tests. Each button opens its screen on top of this one and passes the same subject id. The
 * question-answer and mock-test routes also add isBook set to true.
 */
package com.alsavia.pragathi.Home.QR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.common.api.flow.qr.IntroCallback;
import app.common.api.flow.qr.IntroPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.R;

public class QRIntro extends BaseActivity implements IntroPresenter.IntroView {

    public TextView videoCountTV, qaCountTV, titleTV;
    public CircularProgressBar progressBar;
    public LinearLayout contentLayout;
    /**
     * Comes from the "subId" extra, 0 if absent, and every button sends this value on.
     */
    public int subId;

    public void onClickHome(View view) {
        finish();
    }

    public void onClickVideo(View view) {
        // The video screen gets the id under "sub_id", together with status 1 and type 22. The
        // other two targets receive it under "subId".
        startActivity(new Intent(this, com.alsavia.pragathi.Home.Class.Class.class).putExtra("status", 1).putExtra("sub_id", subId)
                .putExtra("type", 22));
    }

    public void onClickQA(View view) {
        startActivity(new Intent(this, Subjects.class).putExtra("subId", subId).putExtra("isBook", true));
    }

    public void onClickMockTest(View view) {
        startActivity(new Intent(this, Practice_2.class).putExtra("subId", subId).putExtra("isBook", true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_intro);
        progressBar = findViewById(R.id.progress);
        titleTV = findViewById(R.id.titleTV);
        qaCountTV = findViewById(R.id.qaCount);
        videoCountTV = findViewById(R.id.videoCount);
        contentLayout = findViewById(R.id.contentLyt);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        subId = getIntent().getIntExtra("subId", 0);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        IntroPresenter introPresenter = new IntroPresenter();
        // The request goes out once per onCreate. It sends the subject id, a fixed 13 and the
        // stored user id, which is 0 when none is stored. The answer comes back through
        // IntroCallback to IntroPresenter, with this activity as its view.
        ApiClient.getClient().create(ApiService.class).scanBookQrCode("YOUR_API_KEY", subId, 13, userId)
                .enqueue(new IntroCallback(introPresenter, this));
    }
}
