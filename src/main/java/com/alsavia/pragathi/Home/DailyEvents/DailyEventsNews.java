/*
 * Shows one current affair from its extras: heading, time and description, plus an image loaded by
 * file name from the current-affair uploads. Below it is a list of its questions. The list starts
 * with no rows, and a QuizResultFetcher is asked to fetch the questions for the id extra, with
 * this activity passed as its callback.
 */
package com.alsavia.pragathi.Home.DailyEvents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quizresult.QuizResultAdapter;
import app.quizresult.QuizResultFetcher;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One current affair (extras id, heading, description, image, time) with its questions and
 * answers, through QuizResultCallback.
 */
public class DailyEventsNews extends BaseActivity implements QuizResultFetcher.Callback {

    public QuizResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_events_news);
        Intent intent = getIntent();

        ((TextView) findViewById(R.id.heading)).setText(intent.getStringExtra("heading"));
        ((TextView) findViewById(R.id.date)).setText(intent.getStringExtra("time"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));
        Picasso.get().load("https://media.example/my/uploads/current_affair/" + intent.getStringExtra("image")).into((ImageView) findViewById(R.id.image));

        RecyclerView qnaRV = findViewById(R.id.qnaRV);
        qnaRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; the fetched questions are expected to arrive through the
        // callback this activity implements.
        adapter = new QuizResultAdapter(new ArrayList<>());
        qnaRV.setAdapter(adapter);

        // A missing id extra is passed as 0.
        new QuizResultFetcher().fetchQuestions(this, intent.getIntExtra("id", 0));
    }

    public void onClickHome(View view) {
        finish();
    }
}
