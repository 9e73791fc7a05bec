package com.alsavia.pragathi;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.pragathi.Login.Login;

/**
 * Base of every screen. Screens that listen for the "task" broadcast override the receiver hooks
 * and call them from onResume/onPause themselves.
 */
public class BaseActivity extends AppCompatActivity {

    public void registerTaskReceiver() {
    }

    public void unregisterTaskReceiver() {
    }

    /**
     * The stored session token no longer matches this screen's: the user is signed out and every
     * screen of the app is closed; Login tells that the session ended.
     */
    public void onSessionExpired(boolean expired) {
        if (expired) {
            getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().apply();
            startActivity(new Intent(this, Login.class).putExtra("isExpiredUser", true));
            finishAffinity();
        }
    }
}
