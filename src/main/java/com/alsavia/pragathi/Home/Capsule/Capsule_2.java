/*
 * Shows the subjects under one chosen subject in a secure window, with a header for that subject
 * and its icon. onCreate takes type, sub_id, sub_name and icon from the launching intent and loads
 * the icon with Picasso. It then asks QnaPresenter for the subjects filed under sub_id; results
 * arrive in onSubjectsLoaded and failures in onError. Tapping the header calls onClickParent,
 * which opens Capsule_3 for the same sub_id with status 1.
 */
package com.alsavia.pragathi.Home.Capsule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.squareup.picasso.Picasso;

import app.home.flow.feature.capsule.CapsuleSubjectAdapter;
import app.common.api.flow.qna.QnaPresenter;

import java.util.ArrayList;
import java.util.List;

public class Capsule_2 extends BaseActivity implements QnaPresenter.QnaView {

    public CircularProgressBar progressBar;
    public CapsuleSubjectAdapter adapter;
    public QnaPresenter loader;
   public SubjectsResult subject;
    /**
     * subId is read once in onCreate and defaults to 0. Both the subject request and the Capsule_3
     * launch in onClickParent use it.
     */
    public int subId;
    public TextView subParentText;
    public RelativeLayout parentLayout;
    public ImageView iconView;
    public String subName,icon;

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse responses) {

        String sb= new Gson().toJson(responses);
        if (subjects != null) {
            // This replaces the adapter's whole list, and the cast requires the presenter to pass
            // an ArrayList.
            adapter.subjectsList = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }

        else {
            finish();
            startActivity(new Intent(Capsule_2.this,PageNotFound.class));
        }
        // Only a null list hides the header row, so an empty non-null list keeps it visible.
        if (subjects==null){
            parentLayout.setVisibility(View.GONE);
        }

        Log.e("TAG", "onCreate: sub: "+subject.getSub_name()+"   respo: "+sb );
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        finish();
        startActivity(new Intent(Capsule_2.this,ConnectionFail.class));
    }

    public void onClickBack(View view) {
        finish();
    }
    public void onClickParent(View view) {
        Log.e("TAG", "onClickParent: " + subId);
        Intent intent=new Intent(this,Capsule_3.class);
        intent.putExtra("sub_id",subId);
        // Capsule_3 forwards status to CapsuleLoader.load and reads 0 when the extra is absent.
        intent.putExtra("status",1);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_2);

        progressBar=findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        int type=getIntent().getIntExtra("type",0);
        subId=getIntent().getIntExtra("sub_id",0);
        subName=getIntent().getStringExtra("sub_name");
        icon=getIntent().getStringExtra("icon");
        Log.e("caps_2", "onCreate: type: " + type);
        subject=new SubjectsResult();
        adapter=new CapsuleSubjectAdapter(new ArrayList<>(),Capsule_2.this,type);
        loader=new QnaPresenter();

        subParentText=findViewById(R.id.subParent);
        parentLayout=findViewById(R.id.parent);
        iconView=findViewById(R.id.allin_icon);

        // The icon name from the intent is appended to a fixed path. Picasso fetches the image in
        // the background and fills iconView later, and the null callback means nothing is notified
        // on success or failure.
        Picasso.get().load("https://media-host.example/my/uploads/subject/crop/"+icon).into(iconView,null);

        RecyclerView recyclerView = findViewById(R.id.capsule_2RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences prefs=getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int institute_id=prefs.getInt("institute_id",0);

        // The launch type is passed on unchanged, with sub_id in the slot that Capsule leaves at
        // 0.
        loader.loadSubjects(Capsule_2.this,subId,type,0,institute_id);

        // The header text is set after the request starts. The request's callback later changes
        // only the list, the header's visibility and the spinner.
        subParentText.setText("All in "+subName);
    }
}
