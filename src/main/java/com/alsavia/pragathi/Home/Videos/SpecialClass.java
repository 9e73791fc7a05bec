/*
 * Second-level menu opened from AudioVideoCategory. It reads the is_audio and isBank extras once
 * and forwards both unchanged to the Class screen, with type 13 for the student option and 14 for
 * the batch option. The back handler only finishes the activity.
 */
package com.alsavia.pragathi.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class SpecialClass extends BaseActivity {
    public boolean isAudio, isBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        isAudio = getIntent().getBooleanExtra("is_audio", false);
        // Both flags default to false when the caller omits them.
        isBank = getIntent().getBooleanExtra("isBank", false);
    }

    public void onClickStudent(View view) {
        Intent intent = new Intent(this, com.alsavia.pragathi.Home.Class.Class.class);
        // Only the type code differs between this handler and onClickBatch.
        intent.putExtra("type", 13);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickBatch(View view) {
        Intent intent = new Intent(this, com.alsavia.pragathi.Home.Class.Class.class);
        intent.putExtra("type", 14);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }
}
