/*
 * Opens the question screen for a tapped page row. It first checks the payment flag in shared
 * preferences. A paid user, or any user on course type 12, gets a course-specific activity with
 * that course's parameters from the adapter plus the page's 0-based limit value. Everyone else
 * sees a payment dialog instead. The course type is read from the adapter, so every row in a list
 * goes to the same kind of screen.
 */
package app.questionnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.pragathi.Home.LearningMode.LearningMode;
import com.alsavia.pragathi.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.pragathi.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Home.SCERT.SCERT_4;
import com.alsavia.pragathi.Model.QuestionNumberModel;

import app.payment.PaymentAlertDialog;

public class QuestionNumberClickListener implements View.OnClickListener {
    public final QuestionNumberAdapter adapter;
    public final QuestionNumberModel model;

    public QuestionNumberClickListener(QuestionNumberAdapter adapter, QuestionNumberModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // A missing "payment_status" defaults to 0, so a user with no stored value is treated as
        // unpaid.
        SharedPreferences idSP = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Without payment only course type 12 (books) can be opened
        if (idSP.getInt("payment_status", 0) == 1 || adapter.courseType == 12) {
            // Course types other than 1, 2, 3, 4, 8, 10, 11 and 12 fall to the default case, which
            // starts nothing, so a tap does nothing even for a paid user.
            switch (adapter.courseType) {
                case 1: {
                    Intent in = new Intent(adapter.context, SCERT_4.class);
                    in.putExtra("sub_id", adapter.subId);
                    in.putExtra("cls", adapter.cls);
                    in.putExtra("status", adapter.status);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                // This case reaches the same activity as cases 3, 10, 11 and 12, and the screens
                // are told apart only by the set of extras sent.
                case 4: {
                    Intent in = new Intent(adapter.context, QuestionAnswer_4.class);
                    in.putExtra("sub_id", adapter.subId);
                    in.putExtra("type", adapter.type);
                    in.putExtra("courseId", adapter.courseId);
                    in.putExtra("status", adapter.status);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                case 3: {
                    Intent in = new Intent(adapter.context, QuestionAnswer_4.class);
                    in.putExtra("sub_id", adapter.subId);
                    in.putExtra("level", adapter.level);
                    in.putExtra("type", adapter.type);
                    in.putExtra("status", adapter.status);
                    in.putExtra("isPreliminary", adapter.isPreliminary);
                    in.putExtra("isLDC", adapter.isLdc);
                    in.putExtra("pscType", adapter.pscType);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                // Past-question screens are keyed by the exam, year and district id strings rather
                // than by sub_id.
                case 8: {
                    Intent in = new Intent(adapter.context, PreviousQuestions_5.class);
                    in.putExtra("pqexam_id", adapter.pqExamId);
                    in.putExtra("pqyear_id", adapter.pqYearId);
                    in.putExtra("pqdist_id", adapter.pqDistId);
                    in.putExtra("mode", adapter.mode);
                    in.putExtra("status", adapter.status);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                // Here "sub_id" carries the String pqSubId, while the other cases send an int. The
                // receiving activity must read it with the matching getter or it will get a
                // default value.
                case 2: {
                    Intent in = new Intent(adapter.context, Pq_Sub_5.class);
                    in.putExtra("pqexam_id", adapter.pqExamId);
                    in.putExtra("pqyear_id", adapter.pqYearId);
                    in.putExtra("pqdist_id", adapter.pqDistId);
                    in.putExtra("sub_id", adapter.pqSubId);
                    in.putExtra("mode", adapter.mode);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                // Both material types share one intent. The "is_material" flag is always true and
                // level is always 0, and isLearningMode alone chooses the activity.
                case 10:
                case 11: {
                    Intent in = new Intent(adapter.context, adapter.isLearningMode ? LearningMode.class : QuestionAnswer_4.class);
                    in.putExtra("sub_id", adapter.subId);
                    in.putExtra("type", adapter.type);
                    in.putExtra("courseId", adapter.courseId);
                    in.putExtra("status", adapter.status);
                    in.putExtra("is_material", true);
                    in.putExtra("level", 0);
                    in.putExtra("m_type", adapter.mType);
                    in.putExtra("isBank", adapter.isBank);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                // Book pages send only the subject, the QR code and the page, with an "isBook"
                // flag. This is the only case reachable without payment.
                case 12: {
                    Intent in = new Intent(adapter.context, QuestionAnswer_4.class);
                    in.putExtra("sub_id", adapter.subId);
                    in.putExtra("isBook", true);
                    in.putExtra("qrCode", adapter.qrCode);
                    in.putExtra("page", model.getLimitValue());
                    adapter.context.startActivity(in);
                    break;
                }
                default:
                    break;
            }
        } else {
            // A missing institute number is passed to the dialog as null.
            String instiNumber = idSP.getString("insti_number", null);
            new PaymentAlertDialog(adapter.context, instiNumber).show();
        }
    }
}
