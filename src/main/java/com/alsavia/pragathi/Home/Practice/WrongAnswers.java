/*
 * Fetches and lists the questions a user got wrong in one exam result. onCreate reads the result,
 * exam id, PSC exam id and two exam-kind flags from the launching intent, attaches an empty
 * adapter to the RecyclerView, then sends one of three API calls and gives the reply to a callback
 * that holds the presenter and this activity. The screen is marked secure. When the stored payment
 * status is not 1 and the ad status is 1, it loads an interstitial ad and shows it as soon as it
 * arrives.
 */
package com.alsavia.pragathi.Home.Practice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.practice.review.WrongAnswersAdapter;
import app.practice.review.WrongAnswersCallback;
import app.practice.review.WrongAnswersHost;
import app.util.ViewFactory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

/**
 * Implements the host's view interface so this activity can be passed to the callback built in
 * onCreate.
 */
public class WrongAnswers extends BaseActivity implements WrongAnswersHost.WrongAnswersView{

    public RecyclerView recyclerView;

    public CircularProgressBar progressBar;

    public WrongAnswersAdapter answersAdapter;

    public WrongAnswersHost presenter;

    public InterstitialAd interstitialAd;

    /**
     * Both come straight from string extras and are null if the caller left them out; they are
     * sent to the API unchanged.
     */
    public String result, examId;

    public boolean isBank, isPsc;

    /**
     * Defaults to 0 when the extra is absent, and 0 is then sent on the PSC request.
     */
    public int pscExamId;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_answers);
        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner is shown before the request goes out, so it covers the whole wait.
        progressBar.setVisibility(View.VISIBLE);

        Intent i = getIntent();

        result = i.getStringExtra("result");

        examId = i.getStringExtra("exam_id");

        isBank = i.getBooleanExtra("isBank", false);

        pscExamId = i.getIntExtra("psc_exam_id", 0);

        isPsc = i.getBooleanExtra("isPsc", false);

        // The adapter starts empty so it can be attached before data arrives; isBank is given to
        // the adapter as well as used to choose the endpoint.
        answersAdapter = new WrongAnswersAdapter(new ArrayList<>(), this, isBank);

        // FLAG_SECURE stops screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        recyclerView = findViewById(R.id.wrongAnswersRV);

        presenter = new WrongAnswersHost();

        recyclerView.setAdapter(answersAdapter);

        ViewFactory.applyLinearLayout(1, false, recyclerView);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        // userId falls back to 0 when no user is stored, and that 0 goes to the server as is.
        int userId = sp.getInt("user_id", 0);

        // isPsc is checked before isBank, so an intent with both flags set uses the PSC endpoint.
        // The bank call is the only one that leaves out result; for example, isPsc false and
        // isBank true gives getBankWrongAns(key, userId, examId).
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        // PSC and bank exams use their own endpoints
        (isPsc ? apiService.getTodaysExamWrongAnswers("YOUR_API_KEY", userId, result, pscExamId)
                : isBank ? apiService.getBankWrongAns("YOUR_API_KEY", userId, examId)
                : apiService.getExamWrongAnsList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new WrongAnswersCallback(presenter, this));

        SharedPreferences sp2 = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = sp2.getInt("payment_status", 0);

        int adStatus = sp2.getInt("ad_status", 0);

        // Both keys default to 0, so a missing ad_status means no ad. For example, payment 0 and
        // ad 1 loads an ad, while payment 1 and ad 1 does not.
        if (paymentStatus != 1 && adStatus == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,

                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            // On failure the error is only logged and the field is cleared, so no
                            // reference to an earlier ad remains.
                            WrongAnswers.this.interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // The ad is shown the moment it loads rather than being kept for a
                            // later point.
                            interstitialAd = ad;
                            interstitialAd.show(WrongAnswers.this);
                        }
                    });
        }
    }
}
