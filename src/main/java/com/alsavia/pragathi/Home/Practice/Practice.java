/*
 * Lets the user pick a practice level and start an exam at that level. Each level button stores
 * its level number in n and opens a full-screen start popup. The popup's start button launches
 * Practice_2 with this screen's incoming extras plus the chosen "level". n begins as the incoming
 * "level" extra, 0 if absent, and the popup is dismissed when the activity is destroyed.
 */
package com.alsavia.pragathi.Home.Practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class Practice extends BaseActivity {
    public LinearLayout practicelayout,popupStart;
    public ImageButton popupClose;
    public PopupWindow popupWindow;
    /**
     * Chosen level: 5 for tenth, 6 for plus two, 8 for degree. The start listener reads n when it
     * is clicked, so the level is the one set just before showpopup.
     */
    public int n;

    /**
     * Inflates a fresh popup on each call and anchors it to practicelayout, which onCreate must
     * have bound first.
     */
    public void showpopup(){

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_exam, null);
        popupClose = customView.findViewById(R.id.popup_close);
        popupStart = customView.findViewById(R.id.popup_start);
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //display the popupwindow
        popupWindow.showAtLocation(practicelayout, Gravity.CENTER, 0, 0);

        popupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //dismiss the popup window
                popupWindow.dismiss();
            }
        });

        popupStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Practice_2.class);
                // The exam's own extras (preliminary type, PSC data) go on with the level chosen.
                i.putExtras(getIntent());
                // Put after putExtras, so the chosen level replaces any "level" already in the
                // incoming extras.
                i.putExtra("level", n);
                startActivity(i);

            }
        });

    }



    /**
     * The start popup stays over the menu while an exam runs, and closes with the menu.
     */
    @Override
    public void onDestroy() {
        // popupWindow stays null until a level button is pressed, hence the check.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();
        // Level from the launching intent, 0 when absent; it is only used if the popup is opened
        // before a level button sets n.
        n = intent.getIntExtra("level",0);

        practicelayout = findViewById(R.id.practice);

    }
    public void onClickHome(View view){
        finish();
    }

    public void onClickPlustwo(View view) {
        // Each level button sets n before opening the popup, so the start button sends that level.
        n=6;
        showpopup();
    }
    public void onClickTenth(View view) {
        n=5;
        showpopup();
    }
    public void onClickDegree(View view) {
        n=8;
        showpopup();
    }
}
