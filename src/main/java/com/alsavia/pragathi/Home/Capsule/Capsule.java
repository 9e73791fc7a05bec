/*
 * Shows a list of subject rows in a secure window and fills it from a QnaPresenter request.
 * onCreate builds an empty CapsuleListAdapter and reads the launch type and the stored institute
 * id. It then calls loadSubjects with this activity as the view, and the presenter answers through
 * onSubjectsLoaded or onError. A null list closes the screen and opens PageNotFound, and an error
 * closes it and opens ConnectionFail. onClickCapsule_2 opens Capsule_2 on top of this screen.
 */
package com.alsavia.pragathi.Home.Capsule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import app.home.flow.feature.capsule.CapsuleListAdapter;
import app.common.api.flow.qna.QnaPresenter;

import java.util.ArrayList;
import java.util.List;

public class Capsule extends BaseActivity implements QnaPresenter.QnaView {

    public CircularProgressBar progressBar;
    public CapsuleListAdapter adapter;
    public QnaPresenter loader;
    public SubjectsResult subject;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse responses) {

        String sb= new Gson().toJson(responses);
        if (subjects != null) {
            // The whole list is swapped rather than merged, and the cast requires the presenter to
            // hand over an ArrayList.
            adapter.subjectsList = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }

        else {
            // finish comes first so that backing out of PageNotFound skips this empty screen.
            finish();
            startActivity(new Intent(Capsule.this,PageNotFound.class));
        }

        // This runs on both branches, so the spinner shown in onCreate is hidden even while the
        // activity finishes.
        progressBar.setVisibility(View.GONE);

        Log.e("TAG", "onCreate: sub: "+subject.getSub_name()+"   respo: "+sb );
    }

    @Override
    public void onError(String error) {
        finish();
        startActivity(new Intent(Capsule.this,ConnectionFail.class));
    }

    public void onClickCapsule_2(View view) {
     startActivity(new Intent(Capsule.this,Capsule_2.class));
    }

    public void onClickHome(View view) {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);

        // The type defaults to 0 when the launcher sets none, and the same value drives both the
        // adapter and the request.
        int type=getIntent().getIntExtra("type",0);


        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        subject=new SubjectsResult();
        adapter=new CapsuleListAdapter(new ArrayList<>(),Capsule.this,type);
        loader=new QnaPresenter();
        RecyclerView recyclerView = findViewById(R.id.capsuleRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

       getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The id reads as 0 when it was never stored.
        SharedPreferences prefs=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int institute_id=prefs.getInt("institute_id",0);

       // The first 0 fills the slot where Capsule_2 passes the selected sub_id.
       loader.loadSubjects(Capsule.this,0,type,0,institute_id);

    }
}
