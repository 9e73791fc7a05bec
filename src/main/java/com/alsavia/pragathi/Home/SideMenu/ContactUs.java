/*
 * Reads the institute number stored under "insti_number" once in onCreate, shows it, and keeps it
 * in phone for the call button.
 */
package com.alsavia.pragathi.Home.SideMenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

/**
 * The institute's phone number ("insti_number"), with a button that dials it.
 */
public class ContactUs extends BaseActivity {

    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        phone = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getString("insti_number", null);
        ((TextView) findViewById(R.id.phoneTV)).setText(phone);
    }

    public void onClickCall(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still decides whether to call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void onClickHome(View view) {
        finish();
    }
}
