/*
 * Handles the server reply to a practice exam request for a Practice_2 screen. A body whose status
 * is true has its results, exam id and exam name passed to showResults. A false status, a null
 * body or a transport failure instead closes the screen and opens ConnectionFail. The listener
 * must be a Practice_2 instance, since every path casts it.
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

public class PracticeExamCallback implements Callback<PracticeExamResponse> {
    /**
     * The screen that receives the results. Every path casts it to Practice_2, so any other
     * PracticeView implementation fails with a ClassCastException.
     */
    public final PracticeActivityHost.PracticeView listener;

    public PracticeExamCallback(PracticeActivityHost practiceActivityHost, PracticeActivityHost.PracticeView practiceView) {
        this.listener = practiceView;
    }

    @Override
    public void onResponse(Call<PracticeExamResponse> call, Response<PracticeExamResponse> response) {
        PracticeExamResponse body = response.body();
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
        } else {
            Activity activity = (Practice_2) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<PracticeExamResponse> call, Throwable throwable) {
        Activity activity = (Practice_2) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
