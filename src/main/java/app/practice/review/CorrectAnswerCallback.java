/*
 * Handles the Retrofit result of loading the correct-answer list and updates the CorrectAnswer
 * activity. The listener must be that activity, because each path casts it. A body with a true
 * status and a non-null list replaces the list on the activity's adapter and redraws it. A null
 * list closes the screen and opens PageNotFound, and both of these cases hide the progress bar. A
 * false status, a missing body or a network failure each finish the activity and open
 * ConnectionFail.
 */
package app.practice.review;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.CorrectAnswer;
import com.alsavia.pragathi.Model.CorrectAns_Response;
import com.alsavia.pragathi.Model.CorrectAns_Result;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class CorrectAnswerCallback implements Callback<CorrectAns_Response> {
    public final CorrectAnswerCallbacks.CorrectAnswerListener callback;

    public CorrectAnswerCallback(CorrectAnswerCallbacks owner, CorrectAnswerCallbacks.CorrectAnswerListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CorrectAns_Response> call, Response<CorrectAns_Response> response) {
        // Retrofit gives a null body for non-success HTTP codes or an empty body, which falls to
        // the ConnectionFail path at the end.
        CorrectAns_Response correctAns_response = response.body();
        if (correctAns_response != null) {
            if (correctAns_response.isStatus()) {
                CorrectAnswer correctAnswer = (CorrectAnswer) callback;
                List<CorrectAns_Result> resultList = correctAns_response.getWrongAns_results();
                if (resultList != null) {
                    // The cast requires the converter to have produced an ArrayList; the adapter
                    // list field has that declared type.
                    correctAnswer.adapter.correctAns_results = (ArrayList<CorrectAns_Result>) resultList;
                    correctAnswer.adapter.notifyDataSetChanged();
                } else {
                    // The current screen is finished before PageNotFound is started, so back
                    // navigation does not return to the empty list.
                    correctAnswer.finish();
                    correctAnswer.startActivity(new Intent(correctAnswer, PageNotFound.class));
                }
                // Runs after either branch, so the spinner is hidden whether the list was shown or
                // the error screen was opened.
                correctAnswer.progressBar.setVisibility(View.GONE);
                // Returning here keeps the ConnectionFail code below for a false status only.
                return;
            }
            CorrectAnswer activity = (CorrectAnswer) callback;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
            return;
        }
        CorrectAnswer activity2 = (CorrectAnswer) callback;
        activity2.finish();
        activity2.startActivity(new Intent(activity2, ConnectionFail.class));
    }

    @Override
    public void onFailure(Call<CorrectAns_Response> call, Throwable t) {
        CorrectAnswer activity = (CorrectAnswer) callback;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
