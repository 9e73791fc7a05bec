/*
 * Mirrors the stored "selected_course" in a radio group and writes each change straight back to
 * shared preferences, 2 for the bank button and 1 for anything else.
 */
package com.alsavia.pragathi.Home.SideMenu;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

/**
 * The setting a user may change: the course the app shows ("selected_course" 1 PSC, 2 bank).
 */
public class Settings extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        RadioGroup course = findViewById(R.id.courseGroup);
        // Any stored value other than 2, including none, checks the PSC button.
        course.check(getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("selected_course", 1) == 2 ? R.id.bank : R.id.psc);
        // check runs before the listener is attached, so setting the initial state does not write
        // back; apply saves without waiting.
        course.setOnCheckedChangeListener((group, checked) -> getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit()
                .putInt("selected_course", checked == R.id.bank ? 2 : 1).apply());
    }

    public void onClickHome(View view) {
        finish();
    }
}
