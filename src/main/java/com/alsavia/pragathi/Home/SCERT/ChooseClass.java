/*
 * Maps each class button to a class level from 5 to 12 and forwards that level, together with the
 * incoming content type, to the next screen. The "is_text" extra picks both the screen layout and
 * the destination. In textbook mode the title reads "Textbook" and StudyMaterials opens. Otherwise
 * plustwoLyt is hidden and SCERT_2 opens. Each click handler stores classLevel before calling
 * launchClassActivity, which reads it.
 */
package com.alsavia.pragathi.Home.SCERT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pragathi.R;

/**
 * Lets the user choose a class.
 * Opens the study materials or the subjects of the chosen class.
 */
public class ChooseClass extends BaseActivity {
    /**
     * Set by the last pressed class button and read by launchClassActivity; stays 0 until a button
     * is pressed.
     */
    public int classLevel;
    public int contentType;
    public boolean isTextbook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_scert );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Defaults to 0 when the "type" extra is missing; this screen never changes it and only
        // passes it on.
        contentType = getIntent().getIntExtra("type", 0);
        isTextbook = getIntent().getBooleanExtra("is_text", false);
        if (isTextbook) {
            TextView titleTV = findViewById(R.id.titleTV);
            titleTV.setText("Textbook");
        }
        else {
            findViewById(R.id.plustwoLyt).setVisibility(View.GONE);
        }

    }


    public void onClickFifth(View view) {
        classLevel = 5;
        launchClassActivity();
    }

    public void onClickSixth(View view) {
        classLevel = 6;
        launchClassActivity();
    }

    public void onClickSeventh(View view) {
        classLevel = 7;
        launchClassActivity();
    }

    public void onClickEighth(View view) {
        classLevel = 8;
        launchClassActivity();
    }

    public void onClickNineth(View view) {
        classLevel = 9;
        launchClassActivity();
    }

    public void onClickTenth(View view) {
        classLevel = 10;
        launchClassActivity();
    }

    /**
     * Plus One and Plus Two continue the numbering after 10, as levels 11 and 12.
     */
    public void onClickPlusOne(View view) {
        classLevel = 11;
        launchClassActivity();
    }

    public void onClickPlusTwo(View view) {
        classLevel = 12;
        launchClassActivity();
    }

    public void onClickHome(View view) {
        finish();
    }

    public void launchClassActivity() {
        // The destination follows isTextbook. For example, with is_text true and Tenth pressed,
        // StudyMaterials opens with cls=10.
        Intent intent = new Intent(ChooseClass.this, isTextbook ? StudyMaterials.class : SCERT_2.class);
        intent.putExtra("cls", classLevel);
        intent.putExtra("type", contentType);
        // The outgoing is_text extra is true for either destination, whatever mode this screen is
        // in.
        intent.putExtra("is_text", true);
        ChooseClass.this.startActivity(intent);
    }
}
