package com.alsavia.pragathi.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

/**
 * Picks a level and opens QuestionAnswer_2 with that level and the "type" and "isPreliminary" this
 * screen received.
 */
public class QuestionAnswer extends BaseActivity {

    public int type, level;
    public boolean isPreliminary;

    public void onClickTenth(View view) {
        // The level field must be set before openQuestionAnswer2 runs, because that method reads
        // the field rather than taking a parameter.
        level = 5;
        openQuestionAnswer2();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        openQuestionAnswer2();
    }

    public void onClickDegree(View view) {
        level = 8;
        openQuestionAnswer2();
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        // Both default to 0 if absent. A button tap overwrites level.
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);
        // The layout is shared with PQLevels; its year and subject buttons have no handler here.
        for (int id : new int[]{R.id.yearTenth, R.id.subjectTenth, R.id.yearPlusTwo, R.id.subjectPlusTwo, R.id.yearDegree, R.id.subjectDegree}) {
            findViewById(id).setVisibility(View.GONE);
        }

        /**screen recorder and screenshot**/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void openQuestionAnswer2() {
        Intent intent = new Intent(this, QuestionAnswer_2.class);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        intent.putExtra("isPreliminary", isPreliminary);
        startActivity(intent);
    }
}
