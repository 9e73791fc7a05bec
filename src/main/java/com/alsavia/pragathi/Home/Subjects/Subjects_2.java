/*
 * Shows the sub-list under one chosen subject in a two-column grid, headed "All in" plus its name,
 * and routes a tap on that header to the next screen. onCreate stores the intent extras in fields,
 * because onClickParent reads them later, then makes one SubjectsFetcher request carrying the
 * subject id. Results return through onSuccess and onError just as in Subjects. onClickParent
 * picks its destination in a fixed order: material or practice first, then type 14, then the class
 * or notes screen.
 */
package com.alsavia.pragathi.Home.Subjects;

import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import app.notes.SubjectsFetcher;
import app.notes.SubjectAltsAdapter;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

public class Subjects_2 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public SubjectsFetcher presenter;
    public SubjectAltsAdapter adapter;
    public CircularProgressBar progressBar;
    public int subId;
    public String subName;
    public TextView parentText;
    public int type;
    public int mType;
    public boolean isMaterial;
    public boolean isLearning;
    public boolean isBank;
    public boolean isPractice;
    public boolean isAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Missing extras default to 0 or false, and sub_name to null.
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        mType = getIntent().getIntExtra("m_type", 0);
        isMaterial = getIntent().getBooleanExtra("is_material", false);
        isLearning = getIntent().getBooleanExtra("isLearning", false);
        isBank = getIntent().getBooleanExtra("isBank", false);
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        isAudio = getIntent().getBooleanExtra("is_audio", false);

        adapter = new SubjectAltsAdapter(new ArrayList<>(), this, type, isMaterial, mType,
                isLearning, isBank, isPractice);
        // The constructor takes no audio flag, so it is set on the adapter right after
        // construction, before any item binds.
        adapter.isAudio = isAudio;
        presenter = new SubjectsFetcher();

        parentText = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.subjects_2RV);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        // Ads follow the same rule as Subjects minus the book check: payment_status not 1 and
        // ad_status 1.
        if (paymentStatus != 1) {
            int ad_status = prefs.getInt("ad_status", 0);
            if (ad_status == 1) {
                AdView adView = findViewById(R.id.adViewTop);
                AdRequest.Builder adRequest = CommonUtils.prepareAdRequest(adView, View.VISIBLE);
                adView.loadAd(adRequest.build());
                AdView bottomAdView = findViewById(R.id.adViewBottom);
                AdRequest.Builder bottomAdRequest = CommonUtils.prepareAdRequest(bottomAdView, View.VISIBLE);
                bottomAdView.loadAd(bottomAdRequest.build());
            }
        }
        int institute_id = prefs.getInt("institute_id", 0);
        int user_id = prefs.getInt("user_id", 0);
        // Unlike Subjects there is no public/private branch, so types 15, 16, 19 and 20 load by
        // level here unless isBank is set.
        if (isMaterial) {
            presenter.loadSubjectsByType(Subjects_2.this, subId, type, 0, institute_id, mType);
        } else if (type == 14 || isBank) {
            presenter.loadSubjects(Subjects_2.this, subId, type, institute_id, user_id);
        } else {
            presenter.loadSubjectsByLevel(Subjects_2.this, subId, type, 0, institute_id, user_id);
        }
        // A missing sub_name extra yields the text "All in null".
        parentText.setText("All in " + subName);
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjectsResults, SubjectsResponse response) {
        // Same handling as Subjects: a null list swaps to PageNotFound, and the spinner is hidden
        // in either case.
        if (subjectsResults != null) {
            adapter.subjects = (ArrayList) subjectsResults;
            adapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Any load failure replaces this screen with ConnectionFail.
        finish();
        startActivity(new Intent(this, ConnectionFail.class));
    }

    public void onClickParent(View v) {
        // isPractice also lands on question selection, but is_material is always sent as true and
        // the practice flag itself is not forwarded.
        if (isMaterial || isPractice) {
            Intent intent = new Intent(this, SelectQuestionNumber.class);
            intent.putExtra("sub_id", subId);
            intent.putExtra("sub_name", subName);
            intent.putExtra("level", 1);
            intent.putExtra("status", 1);
            intent.putExtra("is_material", true);
            intent.putExtra("m_type", mType);
            intent.putExtra("isLearning", isLearning);
            intent.putExtra("isBank", isBank);
            intent.putExtra("count_type", isBank ? 11 : 10);
            // type is sent as 7 only for learning; otherwise no type extra is added and the
            // receiving screen falls back to its own default.
            if (isLearning)
                intent.putExtra("type", 7);
            startActivity(intent);
            return;
        }

        Intent intent;
        // Type 14 opens StudyMaterials with isBank forced true, whatever this screen's isBank was.
        if (type == 14) {
            intent = new Intent(this, StudyMaterials.class);
            intent.putExtra("type", type);
            intent.putExtra("sub_id", subId);
            intent.putExtra("isBank", true);
            intent.putExtra("status", 1);
            startActivity(intent);
            return;
        }
        // Types 15, 16, 19, 20 and 21 go to the Class screen and all others to Subjects_3, both
        // with the same extras; for example type 21 opens Class and type 5 opens Subjects_3.
        intent = new Intent(this, (type == 15 || type == 16 || type == 19 || type == 20 || type == 21 ? com.alsavia.pragathi.Home.Class.Class.class : Subjects_3.class));
        intent.putExtra("status", 1);
        intent.putExtra("sub_id", subId);
        intent.putExtra("type", type);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickSubjects(View v) {
        finish();
    }
}
