/*
 * Subject screen for one preliminary exam level, chosen by the integer "type" extra (10, 12 or 13,
 * default 10), which sets both the layout and the value passed on. Learning mode always opens the
 * question-answer screen. The screen test has two checks: a paid user (payment_status 1) whose
 * exam-status entry for that level is 0 goes to the practice screen, and a paid user with a
 * nonzero entry gets a limit-exceeded dialog. An unpaid user gets the payment dialog built with
 * the stored institute number.
 */
package com.alsavia.pragathi.Home.Preliminary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.pragathi.Home.Practice.Practice;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;
import app.payment.PaymentAlertDialog;
import app.main.core.home.preliminary.LimitExceededClickListener;

public class PreliminarySubjects extends AppCompatActivity {

    /**
     * Kept in a field because the click handlers run after onCreate and must pass the same type
     * on.
     */
    public int examType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int type = getIntent().getIntExtra("type", 10);
        examType = type;

        // 12 selects the plus-two layout, 13 the degree layout, and any other value, including the
        // default 10, the general layout.
        setContentView(type == 12 ? R.layout.activity_plustwo_preliminary_subjects :
                type == 13 ? R.layout.activity_degree_preliminary_subjects :
                        R.layout.activity_preliminary_subjects);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickLearningMode(View view) {
        Intent intent = new Intent(this, QuestionAnswer.class);
        intent.putExtra("type", examType);
        intent.putExtra("isPreliminary", true);
        startActivity(intent);
    }

    public void onClickScreenTest(View view) {

        SharedPreferences sp =
                getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus =
                sp.getInt("payment_status", 0);

        if (paymentStatus == 1) {

            // Only types 10, 12 and 13 can pass this check. For example, type 12 with getPlusTwo()
            // equal to 0 opens Practice, but a value of 1 shows the dialog; a type such as 11
            // always gets the dialog.
            if ((examType == 10 &&
                    Pragathi_Home.examStatus.getSslc() == 0) ||
                    (examType == 12 && Pragathi_Home.examStatus.getPlusTwo() == 0) ||
                    (examType == 13 && Pragathi_Home.examStatus.getDegree() == 0)) {
                Intent intent = new Intent(this, Practice.class);
                intent.putExtra("type", examType);
                intent.putExtra("isPreliminary", true);
                startActivity(intent);
            } else {
                // Inflated with no parent because the dialog, not an existing view group, hosts
                // it.
                View view2 = LayoutInflater.from(this).inflate(R.layout.preli_exam_limit_exceeded, null);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .create();
                dialog.setView(view2);

                // The listener is given both the activity and the dialog it belongs to.
                view2.findViewById(R.id.preliLimitOkBtn).setOnClickListener(new LimitExceededClickListener(this, dialog));
                dialog.show();
            }


        } else {
            // insti_number is null when it was never stored, and the dialog receives it as is.
            String instiNumber = sp.getString("insti_number", null);
            PaymentAlertDialog dialog = new PaymentAlertDialog(this, instiNumber);
            dialog.show();
        }
    }
}
