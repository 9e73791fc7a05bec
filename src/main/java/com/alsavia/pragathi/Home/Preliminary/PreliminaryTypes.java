/*
 * Entry menu for preliminary exams. Each of the three level buttons opens the subjects screen with
 * type code 10, 12 or 13, which that screen uses to pick its layout and its limit check. The
 * window is marked secure.
 */
package com.alsavia.pragathi.Home.Preliminary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class PreliminaryTypes extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preliminary_types);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickTenth(View view) {
        openSubjects(10);
    }

    public void onClickPlusTwo(View view) {
        openSubjects(12);
    }

    public void onClickDegree(View view) {
        openSubjects(13);
    }

    /**
     * Any code other than 12 or 13 makes the subjects screen use its general layout and fail its
     * limit check.
     */
    public void openSubjects(int type) {
        Intent intent = new Intent(this, PreliminarySubjects.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
