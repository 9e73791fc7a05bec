/*
 * Shows a three-column grid of question-number ranges, in blocks of twenty, for a chosen subject,
 * exam or material set. onCreate reads many intent extras and the stored ids and passes nearly all
 * of them to the adapter. It then picks a count endpoint by count_type and the mode flags, and
 * enqueues the request with a QuestionNumberFetchCallback built from the presenter and this
 * activity. The count arrives in loadQuestionNumbers, which splits it into blocks and adds them to
 * the adapter. When the count is zero or less, it closes the screen and opens a not-found page
 * instead. A count type matched by no branch sends no request, so the spinner stays visible.
 */
package com.alsavia.pragathi.Home.QuestionNumber;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.questionnumber.adapter.QuestionNumberAdapter;
import app.questionnumber.adapter.QuestionNumberContract;
import app.questionnumber.adapter.QuestionNumberFetchCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Model.QuestionNumberModel;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionNumber extends BaseActivity implements QuestionNumberContract.QuestionNumberView {

    /**
     * Most of these fields are only forwarded to the adapter; only countType, the flags, type and
     * the ids below choose the request.
     */
    public int subId, cls, status;
    public int level, courseId, type, countType, mType, qrCode;
    public String pqExamId, pqYearId, pqDistId, subIdString, pscType;
    public int mode;
    public boolean isPreliminary, isLdc, isLearning, isBank;
    public QuestionNumberAdapter adapter;
    public QuestionNumberContract presenter;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_question_number);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        countType = getIntent().getIntExtra("count_type", 0);

        subId = getIntent().getIntExtra("sub_id", 0);
        cls = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        mode = getIntent().getIntExtra("mode", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subIdString = getIntent().getStringExtra("sub_id_string");

        level = getIntent().getIntExtra("level", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        courseId = getIntent().getIntExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 0);
        isLearning = getIntent().getBooleanExtra("isLearning", false);
        mType = getIntent().getIntExtra("m_type", 0);
        isBank = getIntent().getBooleanExtra("isBank", false);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);

        // These ids are kept as locals, not fields, because they are only needed for the requests
        // in this method; missing values default to 0.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = prefs.getInt("user_id", 0);
        int instituteId = prefs.getInt("institute_id", 0);
        // The adapter receives the full selection along with an empty list that
        // loadQuestionNumbers fills later.
        adapter = new QuestionNumberAdapter(new ArrayList<>(), this, countType, cls,
                subId, status, pqYearId, pqDistId, pqExamId, subIdString, mode, level, isPreliminary,
                courseId, type, isLdc, isLearning, mType, isBank, pscType, qrCode);
        presenter = new QuestionNumberContract();

        RecyclerView recyclerView = findViewById(R.id.scert_4RV);
        // Three ranges are shown per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        int questionCountType = countType;
        // The branch is chosen by count type alone, except for type 3, which is split by isLdc and
        // isPreliminary.
        if (questionCountType == 12) {
            ApiClient.getClient().create(ApiService.class).getNoQuestionSyllabus("API_KEY_PLACEHOLDER", subId,
                    qrCode).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 1) {
            // The count type itself, here 1, is also sent as a request parameter.
            ApiClient.getClient().create(ApiService.class).getQuestCountForLgs("API_KEY_PLACEHOLDER", subId, cls,
                    status, userId, questionCountType, instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 2
                || questionCountType == 8) {

            // Types 2 and 8 both send the literal 2, so the server cannot tell them apart from
            // this call.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // A non-null subject-id string selects the variant keyed by that string, which does
            // not send status.
            if (subIdString != null) {
                apiService.countPstQuestions("API_KEY_PLACEHOLDER", pqExamId, pqYearId, pqDistId, subIdString, userId, 2,
                        instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
            } else {
                apiService.countPastQuestions("API_KEY_PLACEHOLDER", pqExamId, pqYearId, pqDistId, userId, 2, status,
                        instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
            }
        } else if (questionCountType == 3 && isLdc) {
            // This branch must come before the plain type-3 branch below, which would otherwise
            // also match LDC requests.
            ApiClient.getClient().create(ApiService.class).getQuestionsCountByPscType("API_KEY_PLACEHOLDER", subId, 9, pscType,
                    status).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 3) {
            // preliType starts at 3 and changes only for preliminary types 10, 12 and 13; for
            // example preliminary type 12 sends 6, while type 11 or a non-preliminary request
            // sends 3.
            int preliType = questionCountType;
            // Preliminary question types are sent as their own count types
            if (isPreliminary) {
                if (type == 10) {
                    preliType = 5;
                } else if (type == 12) {
                    preliType = 6;
                } else if (type == 13) {
                    preliType = 7;
                }
            }
            ApiClient.getClient().create(ApiService.class).getQuestionsCountForLevel("API_KEY_PLACEHOLDER", subId, level, userId,
                    preliType, status, instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 4) {
            ApiClient.getClient().create(ApiService.class).getQuestionsCountForCourse("API_KEY_PLACEHOLDER", subId, level, userId,
                    courseId, questionCountType, status, instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 10) {
            // Material counts send a fixed 1 in the level position plus the material type.
            ApiClient.getClient().create(ApiService.class).getQuestionsCountForMaterial("API_KEY_PLACEHOLDER", subId, 1,
                    userId, courseId, questionCountType, status, instituteId, mType).enqueue(new QuestionNumberFetchCallback(presenter, this));
        } else if (questionCountType == 11) {
            ApiClient.getClient().create(ApiService.class).getQuestionsCountForCurrentAffairs("API_KEY_PLACEHOLDER", subId, userId,
                    questionCountType, status, instituteId).enqueue(new QuestionNumberFetchCallback(presenter, this));
        }
    }

    @Override
    public void loadQuestionNumbers(int totalCount) {
        // Zero or a negative count is treated as having no questions.
        if (totalCount > 0) {
            List<QuestionNumberModel> numbers = new ArrayList<>();

            // One entry per block of 20 questions, the last block holds the remainder
            int count = totalCount / 20;
            // This rounds up: 45 questions give 2 full blocks plus 1 partial, so 3 entries.
            count = count + ((totalCount % 20) == 0 ? 0 : 1);

            int from = 0, to, actual = totalCount;
            // For 45 the loop gives 1-20, 21-40, 41-45 with indexes 0 to 2; for exactly 40 the
            // second block has remaining 0, so to stays 20 and yields 21-40.
            for (int i = 0; i < count; i++) {
                int remaining = actual - 20;
                to = remaining > 0 ? 20 : actual;
                numbers.add(new QuestionNumberModel(from + 1, to + from,
                        i));
                from += 20;
                actual = remaining;
            }
            // Blocks are appended to whatever the adapter already holds, so a second call would
            // add duplicates.
            adapter.items.addAll(numbers);
            adapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(SelectQuestionNumber.this, PageNotFound.class));
        }

        // Runs after both branches, so the spinner is hidden even when the not-found page is
        // opened.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Back handler; finishing returns to the previous screen.
     */
    public void onClickBack(View view) {
        finish();
    }

}
