/*
 * Screen with three level cards for today's exam. Tapping a card records a level code and opens a
 * full-screen popup inflated from pop_up_exam. The popup's start button opens TodayExamPage with
 * the exam id received at launch and the chosen level. The three card listeners differ only in the
 * level code and in the context used for the launch. Each tap rebuilds the popup views into shared
 * fields, so the fields always point at the latest popup, and onStop dismisses that popup if it is
 * showing.
 */
package com.alsavia.pragathi.Home.TodayExam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

public class TodayExamLevels extends BaseActivity {

    /**
     * Apart from the card layouts and the anchor, these are overwritten on every card tap with
     * views from a newly inflated popup.
     */
    public LinearLayout anchorLayout, popUpLayout, popupStartButton,
            degreeLayout, plusTwoLayout, tenthLayout;
    /**
     * Holds only the most recent popup, which is the one the close button and onStop dismiss.
     */
    public PopupWindow popupWindow;
    public ImageButton popupCloseButton;

    /**
     * Set to 6, 5 or 8 depending on the card tapped; each popup passes it on with the exam id.
     */
    public int selectedLevel;
    /**
     * Comes from the "exam_id" extra and is 0 when the extra is missing. It is forwarded to
     * TodayExamPage unchanged.
     */
    public int examId;

    public void onClickTodayExam(View v) {
        // Returns to whichever screen launched this one.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam_2);
        plusTwoLayout = findViewById(R.id.plustwo);
        degreeLayout  = findViewById(R.id.degree);
        tenthLayout   = findViewById(R.id.tenth);
        // The anchor only provides the window token for showAtLocation. Gravity.CENTER with zero
        // offsets centres the popup.
        anchorLayout = findViewById(R.id.linearlayout1);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        examId = getIntent().getIntExtra("exam_id", 0);

        plusTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button reads this field when it is pressed, not when the popup is
                // built.
                selectedLevel = 6;
                LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root, so the layout's own root parameters are not applied;
                // the PopupWindow sets the size itself.
                View view = layoutInflater.inflate(R.layout.pop_up_exam, null);
                popupCloseButton = view.findViewById(R.id.popup_close);
                popUpLayout = view.findViewById(R.id.layoutPopUpExam);
                popUpLayout.setVisibility(View.VISIBLE);
                popupStartButton = view.findViewById(R.id.popup_start);
                // MATCH_PARENT in both directions, so the popup covers the whole screen over the
                // cards.
                popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);

                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing keeps selectedLevel, but the next card tap sets it again
                        // before the popup reappears.
                        popupWindow.dismiss();
                    }
                });
                popupStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), TodayExamPage.class);
                        intent.putExtra("exam_id", examId).putExtra("level", selectedLevel);
                        // This screen is not finished here. Once the exam page covers it, onStop
                        // dismisses the popup, so going back shows the cards.
                        startActivity(intent);
                    }
                });
            }
        });

        tenthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tenth card uses level code 5. The rest of this listener repeats the plus-two
                // one.
                selectedLevel = 5;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.pop_up_exam, null);
                popupCloseButton = view.findViewById(R.id.popup_close);
                popUpLayout = view.findViewById(R.id.layoutPopUpExam);
                popUpLayout.setVisibility(View.VISIBLE);
                popupStartButton = view.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), TodayExamPage.class);
                        intent.putExtra("exam_id",examId).putExtra("level", selectedLevel);
                        startActivity(intent);
                    }
                });
            }
        });


        // The degree card uses level code 8. This listener launches with the activity as context
        // instead of the application context.
        degreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLevel = 8;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.pop_up_exam, null);
                popupCloseButton = view.findViewById(R.id.popup_close);
                popUpLayout = view.findViewById(R.id.layoutPopUpExam);
                popUpLayout.setVisibility(View.VISIBLE);
                popupStartButton = view.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);

                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TodayExamLevels.this, TodayExamPage.class);
                        intent.putExtra("level", selectedLevel).putExtra("exam_id", examId);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismiss the PopupWindow if it is showing
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }    }
}
