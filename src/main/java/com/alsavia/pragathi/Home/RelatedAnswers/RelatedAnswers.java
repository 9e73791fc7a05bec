/*
 * Shows a vertical list of answers related to an answer text handed over in the launching intent's
 * "answer" extra. onCreate shows the progress spinner, builds a presenter and an adapter that
 * starts with an empty list, attaches the adapter to the list, and then enqueues an asynchronous
 * related-answers request. The request's callback receives both the presenter and this activity,
 * which acts as the presenter's view.
 */
package com.alsavia.pragathi.Home.RelatedAnswers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.main.core.home.related.RelatedAnswersAdapter;
import app.main.core.home.related.RelatedAnswersCallback;
import app.main.core.home.related.RelatedAnswersPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class RelatedAnswers extends BaseActivity implements RelatedAnswersPresenter.RelatedAnswersView {

    public RecyclerView relatedList;
    public RelatedAnswersPresenter presenter;
    public RelatedAnswersAdapter adapter;

    public CircularProgressBar progressBar;
    public String answerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_answers);

        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner is made visible before any request goes out; no code in this class hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);


        // If the "answer" extra is absent, getStringExtra returns null, and that null is logged
        // and sent with the request unchanged.
        answerText = getIntent().getStringExtra("answer");
        Log.e("TAG", "onCreate: answer: "+answerText);
        presenter = new RelatedAnswersPresenter();
        adapter = new RelatedAnswersAdapter(new ArrayList<>());
        relatedList = findViewById(R.id.relatedRV);
        relatedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        relatedList.setAdapter(adapter);
        // The answers come back to this view through the callback
        ApiClient.getClient().create(ApiService.class).getRelatedAnswers("YOUR_API_KEY", answerText).enqueue(new RelatedAnswersCallback(presenter, this));


    }

    public void onClickBack(View view) {
        finish();
    }
}
