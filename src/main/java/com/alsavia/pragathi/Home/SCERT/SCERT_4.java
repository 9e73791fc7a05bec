/*
 * Loads one page of lesson entries for a subject, class and status, and lists them vertically. The
 * stored user id goes both to the LessonAdapter and into the request. The request is built
 * directly from ApiService and enqueued with a LessonCallback, which gets the LessonPresenter and
 * this activity as its LessonView. The learning button opens LearningMode with the same subject,
 * class, status and page, plus type 2.
 */
package com.alsavia.pragathi.Home.SCERT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.main.core.home.ClassSelection;
import app.main.core.home.scert.LessonAdapter;
import app.main.core.home.scert.LessonCallback;
import app.main.core.home.scert.LessonPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class SCERT_4 extends BaseActivity implements LessonPresenter.LessonView, ClassSelection.ClassSelectionListener {
    public LessonPresenter presenter;
    public LessonAdapter adapter;
    public LinearLayoutManager layoutManager;

    public int subjectId;
    public int classLevel;
    public CircularProgressBar progressBar;

    public int status;
    /**
     * The initial 0 is overwritten in onCreate by the "page" extra, which also defaults to 0.
     */
    public int pageNumber = 0;

    @Override
    public void onSubjectSelected(String subName) {

    }

    @Override
    public void onClassSelected(int classLevel) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_4);


        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences userIdSP = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Defaults to 0 when no user id has been stored.
        int userId = userIdSP.getInt("user_id", 0);
        adapter = new LessonAdapter(new ArrayList<>(), this, this, userId);
        presenter = new LessonPresenter();

        RecyclerView scert_list = findViewById(R.id.scert_4RV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        scert_list.setLayoutManager(layoutManager);


        scert_list.setAdapter(adapter);


        // These extras are read after the adapter is built but before the request uses them; each
        // defaults to 0.
        subjectId = getIntent().getIntExtra("sub_id", 0);
        classLevel = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        pageNumber = getIntent().getIntExtra("page", 0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // The page comes back to this view through the callback
        ApiClient.getClient().create(ApiService.class).getStandardInfoScertForUser("YOUR_API_KEY", subjectId, classLevel, pageNumber, status, userId).enqueue(new LessonCallback(presenter, this));


        TextView learning = findViewById(R.id.learning);
        // The click handler reads the fields when clicked, so it forwards the values stored in
        // onCreate.
        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SCERT_4.this, LearningMode.class);
                intent.putExtra("sub_id", subjectId);
                intent.putExtra("cls", classLevel);
                intent.putExtra("status", status);
                // The type is fixed at 2, while the other extras mirror this screen's inputs.
                intent.putExtra("type", 2);
                intent.putExtra("page", pageNumber);
                startActivity(intent);
            }
        });

    }

    public void onClickBack(View view) {
        finish();
    }
}
