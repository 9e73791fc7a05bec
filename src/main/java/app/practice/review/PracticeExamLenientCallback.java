/*
 * Handles a practice exam reply much like PracticeExamCallback, except when there is no body. A
 * true status hands results, exam id and exam name to Practice_2.showResults. A false status or a
 * transport failure closes the screen and opens ConnectionFail. A null body leads to no call and
 * no navigation, so the screen stays as it is.
 */
package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Model.PracticeExamResponse;

public class PracticeExamLenientCallback implements Callback<PracticeExamResponse> {
    public final PracticeActivityHost.PracticeView listener;

    public PracticeExamLenientCallback(PracticeActivityHost practiceActivityHost, PracticeActivityHost.PracticeView practiceView) {
        this.listener = practiceView;
    }

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
        PracticeExamResponse body = response.body();
        // There is no else branch here, so a missing body neither shows results nor leaves the
        // screen.
        if (body != null) {
            if (body.getStatus() ) {
                ((Practice_2) listener).showResults(
                        body.getPracticeresults(),
                        body.getExam_id(),
                        body.getExam_name()
                );
            } else {
                Activity activity = (Practice_2) listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        }
    }

    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable throwable) {
        // The listener must be a Practice_2, because this cast runs before finish and the
        // ConnectionFail launch.
        Activity activity = (Practice_2) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
