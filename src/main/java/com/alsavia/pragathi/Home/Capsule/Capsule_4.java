/*
 * Shows a heading and a description passed in by the launching intent, in a secure window, and
 * onClickBack closes it. The file_name extra is read but only written to the log.
 */
package com.alsavia.pragathi.Home.Capsule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class Capsule_4 extends BaseActivity {

    public TextView headingView,descriptionView;
    public String fileName,heading,description;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_4);

        headingView=findViewById(R.id.heading);
        descriptionView=findViewById(R.id.description);

        fileName=getIntent().getStringExtra("file_name");
        heading=getIntent().getStringExtra("heading");
        description=getIntent().getStringExtra("description");

        // A missing extra gives null, which TextView shows as empty text.
        headingView.setText(heading);
        descriptionView.setText(description);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Log.e("TAG", "onClick: file_name of capsule: "+fileName );
    }
}
