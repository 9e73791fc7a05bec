/*
 * Shows the correct answers for a finished exam. onCreate reads the result JSON, exam ids and
 * exam-kind flags from the launching intent, binds an initially empty CorrectAnswerAdapter to a
 * vertical RecyclerView, and sends one of three answer requests whose reply goes to a
 * CorrectAnswerCallback holding the presenter and this activity as listener. The window is marked
 * secure. When the stored payment status is not 1 and the ad status is 1, an interstitial ad is
 * loaded and shown over the screen.
 */
package com.alsavia.pragathi.Home.Practice;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.practice.review.CorrectAnswerCallback;
import app.practice.review.CorrectAnswerCallbacks;
import app.practice.review.CorrectAnswerAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class CorrectAnswer extends BaseActivity implements CorrectAnswerCallbacks.CorrectAnswerListener {

    public RecyclerView recyclerView;
    public CorrectAnswerCallbacks presenter;
    public CorrectAnswerAdapter adapter;
    /**
     * result is the answered-questions JSON string the summary screen sends as the "result" extra,
     * and examId is the id that screen chose for the exam.
     */
    public String result, examId;
    public boolean isBankExam;
    public boolean isPscExam;
    /**
     * Defaults to 0 when the extra is absent, and is only sent with the PSC request.
     */
    public int pscExamId;
    public CircularProgressBar progressBar;
    public InterstitialAd interstitialAd;

    /**
     * Ends this screen and returns to the activity that opened it, usually the exam summary.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_answer);
        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner is visible from the start, so it shows while the answer request is pending.
        progressBar.setVisibility(View.VISIBLE);
        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        // Both flags default to false, so an intent with neither extra falls through to the
        // general exam request.
        isBankExam = getIntent().getBooleanExtra("isBank", false);
        isPscExam = getIntent().getBooleanExtra("isPsc", false);
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        recyclerView = findViewById(R.id.correctRV);
        presenter = new CorrectAnswerCallbacks();
        // The list starts empty and is filled from the request's reply; the adapter is told
        // whether the exam is a bank exam.
        adapter = new CorrectAnswerAdapter(new ArrayList<>(),
                this, isBankExam);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // FLAG_SECURE blocks screenshots and screen recording of the answers.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences preferences =
                getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A missing user id is read as 0. If both isPsc and isBank are true, the PSC request is
        // used because it is tested first.
        int userId = preferences.getInt("user_id", 0);

        // PSC exams are looked up by result and PSC exam id, bank exams by exam id only
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isPscExam ? apiService.getTodaysExamCorrectAnswers("YOUR_API_KEY", userId, result, pscExamId)
                : isBankExam ? apiService.getBankCorrectAns("YOUR_API_KEY", userId, examId)
                : apiService.getExamCorrectAnsList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new CorrectAnswerCallback(presenter, this));
        // Reads the same preferences file again, this time for the ad gating values.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int ad_status = prefs.getInt("ad_status", 0);
        // Both values default to 0, so with nothing stored no ad loads; payment_status 0 with
        // ad_status 1 loads one, and payment_status 1 never does.
        if (paymentStatus != 1 && ad_status == 1) {

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            // A failed load leaves no ad to show; the error is only logged.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd loadedAd) {
                            interstitialAd = (InterstitialAd) loadedAd;
                            // The ad is shown as soon as it loads, on top of the answer list.
                            interstitialAd.show(CorrectAnswer.this);
                        }
                    });
        }

    }

}
