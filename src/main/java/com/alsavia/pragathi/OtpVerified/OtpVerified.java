package com.alsavia.pragathi.OtpVerified;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.pragathi.Details.Details;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

/**
 * The number is verified: a user who has signed in before ("isLogin") goes on to the home screen,
 * a new one to Details to register ("id").
 */
public class OtpVerified extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verified);
    }

    public void onClickContinue(View view) {
        Intent next = getIntent().getBooleanExtra("isLogin", false) ? new Intent(this, Pragathi_Home.class)
                : new Intent(this, Details.class).putExtra("id", getIntent().getIntExtra("id", 0));
        startActivity(next);
        finish();
    }
}
