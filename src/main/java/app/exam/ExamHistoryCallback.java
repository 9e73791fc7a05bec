/*
 * Handles the Retrofit answer to the exam history request. A body with a true status goes to the
 * history screen's loadHistory. An empty or false-status body, or a failed request, closes that
 * screen and opens the ConnectionFail screen.
 */
package app.exam;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.TodaysExam_History;
import com.alsavia.pragathi.Model.TExamHistory_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryCallback implements Callback<TExamHistory_Response> {
    /**
     * Must be a TodaysExam_History activity, since every path casts it to that class.
     */
    public final ExamHistoryListeners.ExamHistoryListener listener;

    public ExamHistoryCallback(ExamHistoryListeners listeners, ExamHistoryListeners.ExamHistoryListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        if(response.body() != null && response.body().isStatus()) {
            ((TodaysExam_History) listener).loadHistory(response.body().getPracticeResult_parentwises(),
                    response.body().gettExamHistory_result(),response.body());

        } else {
            // finish() only schedules the activity to close, so it still serves as the Context for
            // the intent and can start ConnectionFail right after.
            TodaysExam_History activity = (TodaysExam_History) listener;
            activity.finish();
            Intent intent = new Intent(activity, ConnectionFail.class);
            activity.startActivity(intent);
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        TodaysExam_History activity = (TodaysExam_History) listener;
        activity.finish();
        Intent intent = new Intent(activity, ConnectionFail.class);
        activity.startActivity(intent);
    }
}
