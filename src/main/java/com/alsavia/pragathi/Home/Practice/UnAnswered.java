/*
 * Lists the unanswered questions of a finished exam. onCreate reads the result JSON and exam
 * identifiers from the launch intent and attaches an empty UnAnsweredAdapter. It then passes those
 * values, with the stored user id, to UnAnsweredListeners.getUnAnswered. For users without payment
 * status 1 whose ad status is 1, an interstitial is loaded and shown as soon as it arrives.
 */
package com.alsavia.pragathi.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.review.UnAnsweredAdapter;
import app.practice.review.UnAnsweredListeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class UnAnswered extends BaseActivity implements UnAnsweredListeners.UnAnsweredListener  {
    public CircularProgressBar progressBar;
    public RecyclerView unansweredList;
    public InterstitialAd interstitialAd;
    public String resultJson,examId;
    /**
     * isBank goes to both the adapter and the presenter; isPsc and pscExamId go only to the
     * presenter. They default to false, false and 0.
     */
    public boolean isBank,isPsc;
    public int pscExamId;
    public UnAnsweredListeners unansweredPresenter;
    public UnAnsweredAdapter unansweredAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_answered);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        /*Intent for getting data from previous page*/
        Intent intent = getIntent();
        resultJson =intent.getStringExtra("result");
        examId= intent.getStringExtra("exam_id");
        isBank=intent.getBooleanExtra("isBank",false);
        isPsc =intent.getBooleanExtra("isPsc",false);
        pscExamId=intent.getIntExtra("psc_exam_id",0);
        unansweredList = findViewById(R.id.unansweredRV);
        unansweredPresenter = new UnAnsweredListeners();
        // The adapter starts with an empty list and this activity as its listener, so nothing
        // appears until data is supplied.
        unansweredAdapter = new UnAnsweredAdapter(new ArrayList<>(), UnAnswered.this, isBank);
        unansweredList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        unansweredList.setAdapter(unansweredAdapter);
        // FLAG_SECURE keeps the questions out of screenshots, screen recordings and the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sharedPrefs = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // The user id is 0 when none has been stored.
        int userId = sharedPrefs.getInt("user_id", 0);
        unansweredPresenter.getUnAnswered(this,userId,resultJson,examId,isBank,isPsc,pscExamId);
        int userType=sharedPrefs.getInt("payment_status",0);
        int adStatus=sharedPrefs.getInt("ad_status",0);
        // The ad reference is kept after loading, which shows the ad right away, and it is cleared
        // when loading fails.
        if( userType!=1&&adStatus==1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i("TAG", loadAdError.getMessage());
                    UnAnswered.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    UnAnswered.this.interstitialAd = interstitialAd;
                    interstitialAd.show(UnAnswered.this);
                }
            });
        }
    }
    public void onClickBack(View view) {

        // There is no state to save, so going back simply closes the screen.
        finish();
    }

}
