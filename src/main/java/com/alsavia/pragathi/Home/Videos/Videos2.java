package com.alsavia.pragathi.Home.Videos;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

/**
 * One class from a list: its title, description and the link of its video ("video_url").
 */
public class Videos2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("heading"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("description"));
        ((TextView) findViewById(R.id.link)).setText(getIntent().getStringExtra("video_url"));
    }

    public void onClickHome(View view) {
        finish();
    }
}
