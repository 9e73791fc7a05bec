package app.questionnumber.adapter;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.QuestionNumberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a SelectQuestionNumber activity, because every path casts it to one. On
 * success only the count is passed on.
 */
public class QuestionNumberSyncCallback implements Callback<QuestionNumberResponse> {

    public final QuestionNumberContract.QuestionNumberView listener;

    public QuestionNumberSyncCallback(QuestionNumberContract model, QuestionNumberContract.QuestionNumberView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<QuestionNumberResponse> apiCall, Response<QuestionNumberResponse> response) {
        QuestionNumberResponse data = response.body();
        // A missing body counts as a failed call, and so does a false status. Either way the
        // screen closes and ConnectionFail opens.
        if (data != null && data.isStatus()) {
            ((SelectQuestionNumber) listener).loadQuestionNumbers(data.getCount());
        } else {
            SelectQuestionNumber activity = (SelectQuestionNumber) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    /**
     * Every error goes the same way, with no retry.
     */
    @Override
    public void onFailure(Call<QuestionNumberResponse> apiCall, Throwable error) {
        SelectQuestionNumber activity = (SelectQuestionNumber) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
