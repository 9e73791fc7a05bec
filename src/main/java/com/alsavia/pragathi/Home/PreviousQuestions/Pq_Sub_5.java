package com.alsavia.pragathi.Home.PreviousQuestions;

import android.content.Intent;

import app.core.base.home.flow.QuestionCallback;
import app.core.base.home.flow.QuestionLoader;
import app.remote.ApiService;

/**
 * One page of previous questions of one subject ("sub_id" is a String here); learning mode opens
 * it as type 4.
 */
public class Pq_Sub_5 extends PreviousQuestions_5 {

    @Override
    public void load(ApiService api) {
        api.getPastQuestions("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, getIntent().getStringExtra("sub_id"), page, userId)
                .enqueue(new QuestionCallback(new QuestionLoader(), this));
    }

    @Override
    public Intent learningMode() {
        return super.learningMode().putExtra("type", 4).putExtra("subject", getIntent().getStringExtra("sub_id"));
    }
}
