package com.alsavia.pragathi.Home.Videos;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.common.api.flow.qna.QnaAdapter;

/**
 * The subjects of the video tile (type 4), loaded as the question-and-answer grid loads its own;
 * a subject opens its videos in Videos.
 */
public class VideosSub_1 extends QuestionAnswer_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new QnaAdapter(new ArrayList<>(), this, level, getIntent().getIntExtra("type", 4), false, false, null) {
            @Override
            public Intent open(SubjectsResult subject) {
                return new Intent(context, Videos.class);
            }
        };
        ((RecyclerView) findViewById(R.id.question_ans_2RV)).setAdapter(adapter);
    }
}
