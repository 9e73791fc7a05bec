/*
 * Presents a menu of exam categories whose handlers each open ExamHistoryDetails with an exam_type
 * number. Most go through openDetails, which also forwards the isBank flag read from the launching
 * Intent. The LDC, LGS, preliminary tenth, plus two and degree handlers build their Intent
 * directly and send only exam_type. isBank also picks between the bank layout and the regular
 * layout, so one class backs both menus. For free users with ads enabled, an interstitial is shown
 * as soon as it loads, and the window is marked secure.
 */
package com.alsavia.pragathi.Home.SideMenu.ExamHistory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;


import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class ExamHistory extends BaseActivity
{
    public InterstitialAd interstitialAd;
    /**
     * Read once in onCreate and reused by openDetails for every later tap.
     */
    public boolean isBank = false;

    /**
     * Example: onClickPQ calls openDetails(3), so the details screen receives exam_type 3 together
     * with the current isBank value.
     */
    public void openDetails(int examType)
    {
        Intent intent = new Intent(this, ExamHistoryDetails.class);
        intent.putExtra("exam_type", examType);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickLDC(View view) {
        // Only exam_type is sent here, so ExamHistoryDetails reads isBank through its own false
        // default.
        startActivity(new Intent(this, ExamHistoryDetails.class).
                putExtra("exam_type", 13));
    }

    public void onClickLGS(View view) {
        startActivity(new Intent(this, ExamHistoryDetails.class).
                putExtra("exam_type", 14));
    }

    public void onClickMainExam(View view) {
        openDetails(22);
    }

    public void onClickOMR(View view) {
        openDetails(4);
    }

    public void onClickPQ(View view) {
        openDetails(3);
    }

    public void onClickPreliminary(View view) {
        openDetails(11);
    }

    public void onClickPreliminaryDegree(View view) {
        startActivity(new Intent(this, ExamHistoryDetails.class).
                putExtra("exam_type", 13));
    }

    public void onClickPreliminaryExam(View view) {
        openDetails(21);
    }

    public void onClickPreliminaryPlusTwo(View view) {
        startActivity(new Intent(this, ExamHistoryDetails.class).
                putExtra("exam_type", 12));
    }

    public void onClickPreliminaryTenth(View view) {
        startActivity(new Intent(this, ExamHistoryDetails.class).
                putExtra("exam_type", 11));
    }

    public void onClickTodayExam(View view) {
        openDetails(1);
    }

    public void onClickTopicExam(View view) {
        openDetails(23);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This must come before setContentView because it chooses the layout; it is false when the
        // extra is absent.
        isBank = getIntent().getBooleanExtra("isBank", false);
        if(isBank)
            setContentView(R.layout.activity_bank_exam_history);
        else
            setContentView(R.layout.activity_exam_history);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int userAd = prefs.getInt("ad_status", 0);

        // Ads are requested only when payment_status is not 1 and ad_status is exactly 1; both
        // default to 0.
        if(paymentStatus != 1 && userAd == 1)
        {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load is only logged and the field cleared, and the menu works
                    // without an ad.
                    Log.i("TAG", loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The ad is shown immediately on load, over whatever state this screen is in
                    // at that moment.
                    ExamHistory.this.interstitialAd = interstitialAd;
                    ExamHistory.this.interstitialAd.show(ExamHistory.this);
                }
            });
        }
    }
}
