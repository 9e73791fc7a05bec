package app.qna.callback;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each reply ends in one of two ways: it shows the questions or it leaves the screen. The view
 * must be a QuestionAnswer_4 activity, because every path casts it to one.
 */
public class QnaRefreshCallback implements Callback<QnAResponse> {

    public final QnaContract.QnaView view;

    public QnaRefreshCallback(QnaContract presenter, QnaContract.QnaView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<QnAResponse> apiCall, Response<QnAResponse> response) {
        QnAResponse data = response.body();

        // A missing body counts as a failed call, and so does a false status. Either way the
        // screen closes and ConnectionFail opens.
        if (data != null && data.getStatus()) {
            ((QuestionAnswer_4) view).showQuestions(data.getQnAResults(), data);
        } else {
            QuestionAnswer_4 activity = (QuestionAnswer_4) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    /**
     * Every error goes the same way, with no retry.
     */
    @Override
    public void onFailure(Call<QnAResponse> apiCall, Throwable error) {
        QuestionAnswer_4 activity = (QuestionAnswer_4) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
