/*
 * Shows a vertical list of questions fetched from a remote API, and opens a learning-mode screen
 * with the same selection. onCreate copies intent extras and the stored user and institute ids
 * into fields, builds the adapter and presenter, then calls loadQuestions. loadQuestions picks one
 * endpoint by checking isBook, isMaterial, isPreliminary and isLdc in that order. Each request
 * gets a QnaFetchCallback built from the presenter and this activity, and fetched pages come back
 * through showQuestions. Non-bank study-material lists also show a filter button that opens a
 * range dialog.
 */
package com.alsavia.pragathi.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.core.main.home.FlowCallbacks;
import app.study.material.RangeDialog;
import app.core.main.home.qna.QnaAdapter;
import app.qna.callback.QnaContract;
import app.qna.callback.QnaFetchCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Model.QnAResponse;
import com.alsavia.pragathi.Model.QnAResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_4 extends BaseActivity implements QnaContract.QnaView, FlowCallbacks.Listener, RangeDialog.RangeListener {

    /**
     * totalCount is taken from the latest response and sizes the range dialog; fromRange and
     * toRange start at 0 and feed both the range query and the learning-mode extras.
     */
    public int subId, level, status, userId, instituteId, mType, fromRange = 0, toRange = 0, totalCount = 0;
    /**
     * page is sent with every request and also decides whether showQuestions replaces or appends;
     * type is reused as the preliminary type.
     */
    public int page = 0, type, qrCode;
    public boolean isMaterial;
    public boolean isPreliminary, isLdc, isBook, isInRange = false, isBank;
    public QnaAdapter adapter;
    public LinearLayoutManager layoutManager;
    public QnaContract presenter;
    public String pscType;
    public CircularProgressBar progressBar;

    @Override
    public void onTypeSelected(int type) {}

    @Override
    public void onRangeSelected(String range) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);

        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner stays visible until the first response reaches showQuestions.
        progressBar.setVisibility(View.VISIBLE);

        // Missing ids fall back to 0, which is then sent to the API as is.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = prefs.getInt("user_id", 0);
        instituteId = prefs.getInt("institute_id", 0);

        isMaterial = getIntent().getBooleanExtra("is_material", false);
        mType = getIntent().getIntExtra("m_type", 0);
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        page = getIntent().getIntExtra("page", 0);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        isBank = getIntent().getBooleanExtra("isBank", false);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);
        isBook = getIntent().getBooleanExtra("isBook", false);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);

        // The adapter starts empty, so getItemCount is 0 until a page arrives; showQuestions
        // relies on that to detect an empty screen.
        adapter = new QnaAdapter(new ArrayList<>(), this, userId,
                isPreliminary, isLdc, pscType, isBook);
        adapter.preliType = type;
        presenter = new QnaContract();

        RecyclerView recyclerView = findViewById(R.id.qstnanswerRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // subId and level must be set before loadQuestions below, because every endpoint sends
        // subId.
        subId = getIntent().getIntExtra("sub_id", 0);
        level = getIntent().getIntExtra("level", 0);

        // FLAG_SECURE stops the question screen from being captured in screenshots or shown on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        loadQuestions(type);

        TextView learningMode = findViewById(R.id.learning);
        if (isMaterial && !isBank) {
            TextView title = findViewById(R.id.titleTV);
            title.setText(getResources().getString(R.string.study_materials));
            ImageButton filter = findViewById(R.id.filter);
            filter.setVisibility(View.VISIBLE);
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the current totalCount, which is still 0 if the button is
                    // pressed before the first response.
                    RangeDialog rangeDialog = new RangeDialog(QuestionAnswer_4.this, totalCount,
                            QuestionAnswer_4.this, fromRange, toRange);
                    rangeDialog.show();
                }
            });
        }

        learningMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(QuestionAnswer_4.this, LearningMode.class);
                in.putExtra("sub_id", subId);
                in.putExtra("level", level);
                in.putExtra("status", status);
                // The type code is checked in priority order: material gives 7 whatever else is
                // set, then preliminary gives 6, then LDC or book gives 8, else 5; for example
                // isPreliminary and isLdc both true gives 6.
                in.putExtra("type", isMaterial ? 7 : isPreliminary ? 6 : (isLdc
                        || isBook) ? 8 : 5);
                in.putExtra("preli_type", type);
                in.putExtra("page", page);
                in.putExtra("pscType", pscType);
                in.putExtra("isBank", isBank);
                in.putExtra("qrCode", qrCode);
                // Range and material-type extras are only added for study materials; other modes
                // never send them.
                if (isMaterial) {
                    in.putExtra("is_in_range", isInRange);
                    in.putExtra("from", fromRange);
                    in.putExtra("to", toRange);
                    in.putExtra("m_type", mType);
                }
                startActivity(in);
            }
        });
    }

    /**
     * The branches are exclusive and checked in order, so isBook wins over isMaterial, and a
     * material request with isPreliminary also set still uses a material endpoint; preliType is
     * only used in the preliminary branch.
     */
    public final void loadQuestions(int preliType) {
        if (isBook) {
            ApiClient.getClient().create(ApiService.class).getSyllabusQuestionsWithCompletion("API_KEY_PLACEHOLDER", subId, page,
                    qrCode).enqueue(new QnaFetchCallback(presenter, this));
        } else if (isMaterial) {
            // The bank endpoint sends neither mType nor the range bounds, so bank materials are
            // never range-filtered.
            if (isBank) {
                ApiClient.getClient().create(ApiService.class).getBankPStudyMaterialsWithCompletion("API_KEY_PLACEHOLDER", subId, instituteId, page,
                        status, userId).enqueue(new QnaFetchCallback(presenter, this));
            } else if (isInRange) {
                ApiClient.getClient().create(ApiService.class).getStdyMaterialRange_v2("API_KEY_PLACEHOLDER", subId, instituteId, page,
                        status, mType, fromRange, toRange).enqueue(new QnaFetchCallback(presenter, this));
            } else {
                ApiClient.getClient().create(ApiService.class).getStdyMaterial_v2("API_KEY_PLACEHOLDER", subId, instituteId, page,
                        status, mType, userId).enqueue(new QnaFetchCallback(presenter, this));
            }
        } else if (isPreliminary) {
            ApiClient.getClient().create(ApiService.class).getPrelimsDegreeQuestions("API_KEY_PLACEHOLDER", subId, page,
                    userId, preliType, status).enqueue(new QnaFetchCallback(presenter, this));
        } else if (isLdc) {
            ApiClient.getClient().create(ApiService.class).getLdcLgsQuestions_v2("API_KEY_PLACEHOLDER", subId, page,
                    userId, pscType, status).enqueue(new QnaFetchCallback(presenter, this));
        } else {
            ApiClient.getClient().create(ApiService.class).getQuestionByLevelWithCompletion("API_KEY_PLACEHOLDER", subId, level, page,
                    userId).enqueue(new QnaFetchCallback(presenter, this));
        }
    }

    @Override
    public void showQuestions(List<QnAResult> questions, QnAResponse response) {
        progressBar.setVisibility(View.GONE);
        // totalCount is updated before the null check, so the response itself must be non-null
        // even when questions is null.
        totalCount = response.getCount();
        if (questions != null) {
            // The first page replaces the list, later pages are appended
            if (page == 0) {
                // The adapter now holds the list object it was given, and later pages are added
                // with addAll into that same list.
                adapter.questions = questions;
                adapter.notifyDataSetChanged();
            } else {
                adapter.questions.addAll(questions);
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page after earlier pages keeps the items already shown; only an empty screen
            // leads to the not-found page.
            if (adapter.getItemCount() == 0) {
                finish();
                startActivity(new Intent(QuestionAnswer_4.this, PageNotFound.class));
            }
        }
    }

    /**
     * Back handler; finishing returns to the previous screen in the stack.
     */
    public void onClickBackto3(View view) {
        finish();
    }

}
