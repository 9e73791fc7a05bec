/*
 * Starts a practice run of a past exam if the stored payment_status is 1, and otherwise shows a
 * payment dialog with the institute's number. Bank exams of type 21 or 22 open BankExamPage, other
 * bank exams open TopicExamBank, and non-bank exams open OldExam. The model's string fields are
 * parsed into integer extras, along with an exam type code derived from the model's type.
 */
package app.history;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.pragathi.Home.TodayExam.BankExam.BankExamPage;
import com.alsavia.pragathi.Home.TodayExam.BankExam.TopicExamBank;
import com.alsavia.pragathi.Model.ExamHistoryDetails_Model;

import java.io.Serializable;

public class ExamStartListener implements View.OnClickListener {

    public final ExamHistoryAdapter adapter;
    public final ExamHistoryDetails_Model model;

    public ExamStartListener(ExamHistoryAdapter adapter, ExamHistoryDetails_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = adapter.context.getSharedPreferences("user_and_institute_id", 0);
        // When the key is missing the default is 0, so an unset status counts as unpaid.
        if (prefs.getInt("payment_status", 0) == 1) {
            Intent in;
            if (adapter.isBank) {
                switch (model.getType()) {
                    case 21:
                    case 22:
                        in = new Intent(adapter.context, BankExamPage.class);
                        break;
                    default:
                        in = new Intent(adapter.context, TopicExamBank.class);
                }
            } else {
                in = new Intent(adapter.context, OldExam.class);
            }

            // Bank exam ids are sent as an Integer and others as returned by getExamId. Unlike the
            // adapter, these parses have no fallback: a value that is not a whole number throws
            // NumberFormatException out of onClick.
            in.putExtra("exam_id", adapter.isBank
                    ? (Serializable) Integer.valueOf(Integer.parseInt(model.getExamId()))
                    : (Serializable) model.getExamId());
            in.putExtra("total_ques", Integer.parseInt(model.getTotalQuest()));
            in.putExtra("total_mark", Integer.parseInt(model.getTotalMark()));
            in.putExtra("duration", Integer.parseInt(model.getTotalTime()));
            int examType;
            if (adapter.isBank) {
                int type = model.getType();
                // This mirrors the activity choice above: type 21 gives 24, 22 gives 25, and any
                // other bank type gives 26. Non-bank exams always use 10.
                examType = type == 21 ? 24 : type == 22 ? 25 : 26;
            } else {
                examType = 10;
            }
            in.putExtra("exam_type", examType);
            in.putExtra("isBank", adapter.isBank);
            in.putExtra("isPractice", true);
            in.putExtra("level", 5);
            adapter.context.startActivity(in);
        } else {
            // The value is null when the number was never stored, and it is passed to the dialog
            // as it is.
            String phone = prefs.getString("insti_number", null);
            PaymentAlertDialog paymentAlertDialog = new PaymentAlertDialog(adapter.context, phone);
            paymentAlertDialog.show();
        }
    }
}
