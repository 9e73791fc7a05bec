/*
 * Level picker for previous questions, using the question-answer layout. Each handler sets a level
 * (5, 6 or 8) and a targetId (1 or 2) and then calls openQuestions. That method opens Pq_Sub for
 * targetId 2 and PreviousQuestions otherwise, passing level, exam type, id and the practice flag.
 * In practice mode the split buttons are hidden, tick views are shown, and the three single-level
 * handlers forward to the year handlers; outside practice mode those three do nothing.
 */
package com.alsavia.pragathi.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class PQLevels extends BaseActivity {

    /**
     * level and targetId are set just before openQuestions reads them, so every handler must set
     * both.
     */
    public int level, examType, targetId;

    public boolean isPractice;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);

        examType = getIntent().getIntExtra("type", 0);

        isPractice = getIntent().getBooleanExtra("isPractice", false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Practice mode shows one tick per level in place of the paired buttons, so only the
        // single-level handlers are used.
        if (isPractice) {
            findViewById(R.id.yearTenth).setVisibility(View.GONE);
            findViewById(R.id.subjectTenth).setVisibility(View.GONE);
            findViewById(R.id.yearPlusTwo).setVisibility(View.GONE);
            findViewById(R.id.subjectPlusTwo).setVisibility(View.GONE);
            findViewById(R.id.yearDegree).setVisibility(View.GONE);
            findViewById(R.id.subjectDegree).setVisibility(View.GONE);
            findViewById(R.id.tickTenth).setVisibility(View.VISIBLE);
            findViewById(R.id.tickPlusTwo).setVisibility(View.VISIBLE);
            findViewById(R.id.tickDegree).setVisibility(View.VISIBLE);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickTenthYear(View view) {
        level = 5;
        targetId = 1;
        openQuestions();
    }

    public void onClickTenthSub(View view) {
        level = 5;
        targetId = 2;
        openQuestions();
    }

    public void onClickPlustwoYear(View view) {
        level = 6;
        targetId = 1;
        openQuestions();
    }

    public void onClickPlustwoSub(View view) {
        level = 6;
        targetId = 2;
        openQuestions();
    }

    /**
     * Acts only in practice mode, where it behaves like the degree year button.
     */
    public void onClickDegree(View view) {
        if (isPractice) {
            onClickDegreeYear(view);
        }
    }

    public void onClickDegreeYear(View view) {
        level = 8;
        targetId = 1;
        openQuestions();
    }

    public void onClickDegreeSub(View view) {
        level = 8;
        targetId = 2;
        openQuestions();
    }

    public void onClickTenth(View view) {
        if (isPractice) {
            onClickTenthYear(view);
        }
    }

    public void onClickPlustwo(View view) {
        if (isPractice) {
            onClickPlustwoYear(view);
        }
    }

    /**
     * Example: onClickPlustwoSub sets level 6 and targetId 2, so Pq_Sub opens with level 6, id 2
     * and the current type and practice flag.
     */
    public void openQuestions() {

        if (targetId  == 2) {
            Intent intent = new Intent(this, Pq_Sub.class);
            intent.putExtra("level", level);
            intent.putExtra("type", examType);
            intent.putExtra("id", targetId);
            intent.putExtra("isPractice", isPractice);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PreviousQuestions.class);
            intent.putExtra("level", level);
            intent.putExtra("type", examType);
            intent.putExtra("id", targetId);
            intent.putExtra("isPractice", isPractice);
            startActivity(intent);
        }

    }
}
