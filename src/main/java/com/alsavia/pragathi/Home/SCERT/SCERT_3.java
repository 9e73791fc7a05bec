/*
 * Lists the chapters under one subject of a class in a vertical list, using the same QnaPresenter
 * call as SCERT_2 but passing the received sub_id where SCERT_2 passes 0. Results replace the
 * contents of the ChapterAdapter. A null result opens PageNotFound, and an error opens
 * ConnectionFail, each after finishing this screen. The header text is "All in " followed by the
 * subject name. onClickParent opens SelectQuestionNumber for the whole subject, using the subject
 * id and class kept in fields from onCreate.
 */
package com.alsavia.pragathi.Home.SCERT;

import com.google.android.gms.ads.AdRequest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.ClassSelection;
import app.main.core.home.scert.ChapterAdapter;
import app.common.api.flow.qna.QnaPresenter;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class SCERT_3 extends BaseActivity implements QnaPresenter.QnaView, ClassSelection.ClassSelectionListener {
    public ChapterAdapter adapter;
    public QnaPresenter presenter;
    public TextView subParentText;
    public String subName;
    public int classLevel;
    public CircularProgressBar progressBar;
    /**
     * Read from the "sub_id" extra (0 if absent). It is used both for loading chapters and in
     * onClickParent.
     */
    public int subjectId;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> items, SubjectsResponse response) {
        if (items != null) {
            // As in SCERT_2, this cast needs the presenter to deliver an ArrayList.
            adapter.items = (ArrayList<SubjectsResult>) items;
            adapter.notifyDataSetChanged();
        }
        else {
            // Finishing before starting PageNotFound keeps back navigation from landing on this
            // empty list.
            finish();
            startActivity(new Intent( SCERT_3.this, PageNotFound.class));
        }
        // Hides the spinner after either outcome of the load.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        finish();
        startActivity(new Intent( SCERT_3.this, ConnectionFail.class));
    }

    @Override
    public void onSubjectSelected(String subName) {

    }

    @Override
    public void onClassSelected(int classLevel) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert_3);



        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        subjectId = getIntent().getIntExtra("sub_id", 0);
        // If "sub_name" is missing this is null, and string concatenation later shows the header
        // as "All in null".
        subName = getIntent().getStringExtra("sub_name");
        int contentType = getIntent().getIntExtra("type", 0);
        classLevel = getIntent().getIntExtra("cls", 0);

        adapter = new ChapterAdapter(new ArrayList<>(), this, classLevel, contentType);
        presenter = new QnaPresenter();

        subParentText = findViewById(R.id.subParent);
        RecyclerView scert_list = findViewById(R.id.scert_3RV);
        scert_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        scert_list.setAdapter(adapter);
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);

        // Same ad rule as SCERT_2: banners appear only for payment_status other than 1 combined
        // with ad_status 1; the stored defaults of 0 show none.
        if (!(paymentStatus==1) && adStatus==1) {
            //ad
            AdView mAdView = findViewById(R.id.adViewTop);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //ad
            AdView mAdViewBottom = findViewById(R.id.adViewBottom);
            mAdViewBottom.setVisibility(View.VISIBLE);
            AdRequest adRequestBottom = new AdRequest.Builder().build();
            mAdViewBottom.loadAd(adRequestBottom);
        }

        //secure
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Defaults to 0 when no institute id has been stored.
        int instituteId = pref.getInt("institute_id", 0);

        // The request goes out after the adapter is attached, so results have a list to fill.
        presenter.loadSubjects(this, subjectId, contentType, classLevel, instituteId);

        subParentText.setText("All in " + subName);

    }

    public void onClickParent(View view) {
        Intent intent = new Intent(SCERT_3.this, SelectQuestionNumber.class);
        intent.putExtra("sub_id", subjectId);
        intent.putExtra("cls", classLevel);
        // Class and subject come from this screen's fields, while status and count_type are always
        // sent as 1.
        intent.putExtra("status", 1);
        intent.putExtra("count_type", 1);
        startActivity(intent);
    }

    /**
     * Only finishes this activity, returning to whatever screen is below it in the back stack.
     */
    public void onClickScert(View view) {
        finish();
    }
}
