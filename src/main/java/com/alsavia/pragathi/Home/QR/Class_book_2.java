package com.alsavia.pragathi.Home.QR;

import android.os.Bundle;

import com.alsavia.pragathi.Home.Videos.Videos2;

/**
 * The book's video that a scanned QR code names ("videoid"), on the class video screen.
 */
public class Class_book_2 extends Videos2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("video_url", getIntent().getStringExtra("videoid"));
        super.onCreate(savedInstanceState);
    }
}
