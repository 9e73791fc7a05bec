/*
 * Shows the user's profile from the extras the home screen passes: name, phone, e-mail and address
 * as text, and the picture loaded from its link.
 */
package com.alsavia.pragathi.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

/**
 * The user's profile as the home screen opens it: name, phone, e-mail, picture ("prof_image", a
 * link) and address.
 */
public class Profile extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // FLAG_SECURE keeps the profile out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("user_name"));
        ((TextView) findViewById(R.id.phone)).setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.email)).setText(getIntent().getStringExtra("email"));
        ((TextView) findViewById(R.id.address)).setText(getIntent().getStringExtra("address"));
        String image = getIntent().getStringExtra("prof_image");
        // A null or empty link skips loading and leaves the layout's own image, since Picasso
        // throws when given an empty path.
        if (!TextUtils.isEmpty(image)) {
            Picasso.get().load(image).into((ImageView) findViewById(R.id.profImage));
        }
    }

    public void onClickHome(View view) {
        finish();
    }
}
