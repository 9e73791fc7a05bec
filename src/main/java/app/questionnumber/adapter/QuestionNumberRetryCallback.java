package app.questionnumber.adapter;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.pragathi.Model.QuestionNumberResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * The listener must be a SelectQuestionNumber activity, because every path casts it to one. On
 * success only the count is passed on.
 */
public class QuestionNumberRetryCallback implements d_2<QuestionNumberResponse> {

    public final QuestionNumberContract.QuestionNumberView listener;

    public QuestionNumberRetryCallback(QuestionNumberContract model, QuestionNumberContract.QuestionNumberView listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<QuestionNumberResponse> apiCall, x<QuestionNumberResponse> response) {
        QuestionNumberResponse data = response.b;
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
    public void b(b_2<QuestionNumberResponse> apiCall, Throwable error) {
        SelectQuestionNumber activity = (SelectQuestionNumber) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
