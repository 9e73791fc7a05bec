package com.alsavia.pragathi.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pragathi.Model.SubjectsResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import app.common.api.flow.qna.QnaAdapter;

/**
 * The subjects of the video tile (type 4), loaded as the question-and-answer grid loads its own;
 * a subject with sub-subjects opens them on this screen, any other its videos in Videos.
 */
public class VideosSub_1 extends QuestionAnswer_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTV)).setText(R.string.videos);
        adapter = new QnaAdapter(new ArrayList<>(), this, level, getIntent().getIntExtra("type", 4), false, false, null) {
            @Override
            public Intent open(SubjectsResult subject) {
                return new Intent(context, subject.getSub() == 1 ? VideosSub_1.class : Videos.class);
            }
        };
        ((RecyclerView) findViewById(R.id.question_ans_2RV)).setAdapter(adapter);
    }
}
