/*
 * Shows one page of previous-year questions and answers for the exam, year and district in the
 * extras. onCreate reads the extras and the stored user id, builds an inline adapter over the
 * questions list, and then calls load(), which a subclass may override to make a different
 * request. Results come back through onQuestionsLoaded or onQuestionsError. learningMode() builds
 * the Intent that the learning button opens, and a subclass can add extras to it.
 */
package com.alsavia.pragathi.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Model.Pq_Questions_Response;
import com.alsavia.pragathi.Model.Pq_Questions_Result;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

import app.core.base.home.flow.QuestionCallback;
import app.core.base.home.flow.QuestionLoader;
import app.remote.ApiClient;
import app.remote.ApiService;

/**
 * One page of previous questions of an exam, year and district, with their answers; "learning"
 * opens the same page in learning mode (type 3). Pq_Sub_5 is the same page for one subject.
 */
public class PreviousQuestions_5 extends BaseActivity implements QuestionLoader.Listener {

    /**
     * The ids stay strings as they arrive in the extras and pass to the request unchanged.
     */
    public String pqExamId, pqYearId, pqDistId;
    public int page, userId;
    /**
     * The adapter reads this list directly; being final, it keeps the same reference, and results
     * are added into it.
     */
    public final ArrayList<Pq_Questions_Result> questions = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        pqDistId = getIntent().getStringExtra("pqdist_id");
        // A missing page extra means page 0.
        page = getIntent().getIntExtra("page", 0);
        userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        findViewById(R.id.circularProgressBar).setVisibility(View.VISIBLE);

        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough because the text views are looked up by id at
                // bind time.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.question_ans_4_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Question and answer are HTML and are rendered in compact mode, so tags show as
                // formatting instead of raw text.
                Pq_Questions_Result question = questions.get(position);
                ((TextView) holder.itemView.findViewById(R.id.text1)).setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                ((TextView) holder.itemView.findViewById(R.id.text2)).setText(Html.fromHtml(question.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        };
        RecyclerView recyclerView = findViewById(R.id.qstnanswerRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // learningMode() is called at tap time, so a subclass override decides the extras.
        findViewById(R.id.learning).setOnClickListener(view -> startActivity(learningMode()));
        // load() runs last, after every field it reads has been set.
        load(ApiClient.getClient().create(ApiService.class));
    }

    public void load(ApiService api) {
        api.getAllPastQuestions("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, page, userId).enqueue(new QuestionCallback(new QuestionLoader(), this));
    }

    public Intent learningMode() {
        // Type 3 marks the whole-paper mode; Pq_Sub_5 replaces it with 4 and adds the subject.
        return new Intent(this, LearningMode.class).putExtra("type", 3).putExtra("pqexam_id", pqExamId)
                .putExtra("pqyear_id", pqYearId).putExtra("pqdist_id", pqDistId).putExtra("page", page);
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> results, Pq_Questions_Response response) {
        findViewById(R.id.circularProgressBar).setVisibility(View.GONE);
        // An empty page is treated like a missing one and opens the not-found page, replacing this
        // screen.
        if (results == null || results.isEmpty()) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // Results are appended to a list that starts empty, so it holds just this page's
            // questions.
            questions.addAll(results);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQuestionsError(String message) {
        // The message is not shown; any error replaces this screen with the connection-failure
        // page.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickBackto3(View view) {
        finish();
    }
}
