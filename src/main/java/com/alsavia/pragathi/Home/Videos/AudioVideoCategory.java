/*
 * Menu screen that opens the video or audio lists. The is_audio and isBank intent flags are read
 * once in onCreate into fields, and they change one tile's label and icon and which tiles show.
 * The click handlers then start the next screen. Subjects gets type 15 or 16 in audio mode and 19
 * or 20 otherwise. The third tile opens ClassNew when isBank is set and Subjects with type 21
 * otherwise.
 */
package com.alsavia.pragathi.Home.Videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.LiveClass.ClassNew;
import com.alsavia.pragathi.Home.Subjects.Subjects;
import com.alsavia.pragathi.R;

public class AudioVideoCategory extends BaseActivity {
    public boolean isAudio, isBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Both flags default to false when the extra is absent, so a launch without extras keeps
        // the layout as inflated.
        isAudio = getIntent().getBooleanExtra("is_audio", false);
        isBank = getIntent().getBooleanExtra("isBank", false);

        // With isBank the third tile gets a new label and icon, and its click goes to ClassNew
        // instead of Subjects (see onClickSolutionVideo).
        if (isBank) {
            TextView solutionTV = findViewById(R.id.solutionTV);
            solutionTV.setText(getResources().getString(R.string.live_class));

            ImageView icon = findViewById(R.id.icon3);
            icon.setImageResource(R.drawable.ic_baseline_ondemand_video_36);
        }

        // Audio mode hides solutionLyt and shows dummyLyt in its place.
        if (isAudio) {
            TextView subTitle = findViewById(R.id.sub_name);
            subTitle.setText(getResources().getString(R.string.public_audios));

            View solutionLyt = findViewById(R.id.solutionLyt);
            solutionLyt.setVisibility(View.GONE);

            View dummyLyt = findViewById(R.id.dummyLyt);
            dummyLyt.setVisibility(View.VISIBLE);
        }
    }

    public void onClickPublicVideos(View view) {
        Intent intent = new Intent(AudioVideoCategory.this, Subjects.class);
        // Example: isAudio true gives type 15, false gives 19. Both flags are forwarded unchanged.
        intent.putExtra("type", isAudio ? 15 : 19);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickTodayClass(View view) {
        Intent intent = new Intent(AudioVideoCategory.this, Subjects.class);
        // Same as onClickPublicVideos, but the codes are 16 for audio and 20 otherwise.
        intent.putExtra("type", isAudio ? 16 : 20);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickSolutionVideo(View view) {
        // Neither flag is forwarded on either branch, unlike the other tiles.
        if (isBank) { // Live class
            Intent intent = new Intent(AudioVideoCategory.this, ClassNew.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(AudioVideoCategory.this, Subjects.class);
            intent.putExtra("type", 21);
            startActivity(intent);
        }
    }

    public void onClickSpecialClass(View view) {
        // SpecialClass reads these two extras again in its own onCreate.
        Intent intent = new Intent(AudioVideoCategory.this, SpecialClass.class);
        intent.putExtra("is_audio", isAudio);
        intent.putExtra("isBank", isBank);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }
}
