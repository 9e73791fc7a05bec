/*
 * Shows one announcement from the extras it is started with, loading its image by file name from
 * the news uploads folder and offering its audio only when an audio link is given.
 */
package com.alsavia.pragathi.Home.Announcements;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the announcement it is opened with: title, author, image, description, and its audio when
 * it has one.
 */
public class AnnouncementDetails extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);
        Intent intent = getIntent();

        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.author)).setText(intent.getStringExtra("author"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));
        // The image extra is only a file name; the base path here turns it into the full address.
        Picasso.get().load("https://media.example/my/uploads/news/" + intent.getStringExtra("image")).into((ImageView) findViewById(R.id.image));

        String audioUrl = intent.getStringExtra("audioUrl");
        View audio = findViewById(R.id.audio);
        if (audioUrl != null && !audioUrl.isEmpty()) {
            audio.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(audioUrl), "audio/*")));
        } else {
            audio.setVisibility(View.GONE);
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
