package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.Practice_2;
import com.alsavia.pragathi.Model.PracticeExamResponse;

/**
 * Handles a PracticeExamResponse for a Practice_2 screen. view must be a Practice_2 instance,
 * because every path casts it to one.
 */
public class PracticeExamCallback2 implements Callback<PracticeExamResponse> {
    public final PracticeActivityHost.PracticeView view;
    public PracticeExamCallback2(PracticeActivityHost host, PracticeActivityHost.PracticeView view){
        this.view=view;
    }
    @Override
    public void onResponse(@NonNull Call<PracticeExamResponse> call, @NonNull Response<PracticeExamResponse> response) {
        // A null response.body() or a false status both finish the activity and open ConnectionFail.
        // Only a true status shows results.
        PracticeExamResponse dr = response.body();
        if (dr != null) {
            if (dr.getStatus()) {
                ((Practice_2) view).showResults(dr.getPracticeresults(), dr.getExam_id(), dr.getExam_name());
            } else {
                Activity welcomeActivity = (Practice_2) view;
                welcomeActivity.finish();
                welcomeActivity.startActivity(new Intent(welcomeActivity, ConnectionFail.class));
            }
        } else {
            Activity welcomeActivity = (Practice_2) view;
            welcomeActivity.finish();
            welcomeActivity.startActivity(new Intent(welcomeActivity, ConnectionFail.class));
        }

    }

    @Override
    public void onFailure(@NonNull Call<PracticeExamResponse> call, @NonNull Throwable error) {

        // This takes the same exit as a bad response.
        Activity welcomeActivity = (Practice_2) view;
        welcomeActivity.finish();
        welcomeActivity.startActivity(new Intent(welcomeActivity, ConnectionFail.class));
    }
}
