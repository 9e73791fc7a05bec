/*
 * Starts the exam screen from the home popup by filling home.examIntent with exam details and
 * starting it for a result with request code 443. The exam opens when the user has paid, when the
 * PSC popup was shown, or when the OMR status is 0. In every other case the popup is only hidden,
 * and the call at the end runs.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;

public class PracticeExamClickListener implements View.OnClickListener {
    public final Pragathi_Home home;
    public final HomeResponse response;

    public PracticeExamClickListener(Pragathi_Home home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (response.getPayment_status() == 1 || home.pscPopupShown || response.getOmrStatus() == 0) {
            // PSC details are added only when the PSC popup was shown and the PSC exam has a
            // non-empty name; in that case the home countdown timer is also cancelled.
            if (home.pscPopupShown && !TextUtils.isEmpty(response.getPscExam().getName())) {
                // FOR PSC EXAM
                home.examIntent.putExtra("exam_name", response.getPscExam().getName());
                home.examIntent.putExtra("exam_id", response.getPscExam().getId());
                home.examIntent.putExtra("total_ques", response.getPscExam().getTotal_ques());
                home.examIntent.putExtra("total_mark", response.getPscExam().getTotal_mark());
                home.examIntent.putExtra("duration", response.getPscExam().getDuration());
                home.examIntent.putExtra("end_time", response.getPscExam().getEndtime());

                home.countDownTimer.cancel();
            }

            // These extras are set on every opening, PSC or not, and isPsc tells the exam screen
            // which kind it is.
            home.examIntent.putExtra("level", 5);
            home.examIntent.putExtra("district_id", home.pscDistrictId);
            home.examIntent.putExtra("exam_type", 7);
            home.examIntent.putExtra("isPsc", home.pscPopupShown);
            if (response.getPayment_status() != 1) {
                // For unpaid users the static needsRefresh flag on the home class is set before
                // the exam starts.
                Pragathi_Home.needsRefresh = true;
            }
            home.startActivityForResult(home.examIntent, 443);
            home.popUpExamLayout.setVisibility(View.GONE);
        } else {
            // This branch runs only when the user has not paid, no PSC popup was shown, and the
            // OMR status is not 0.
            home.popUpExamLayout.setVisibility(View.GONE);
           c.f.a.d.a_2.f(home);
        }
    }
}
