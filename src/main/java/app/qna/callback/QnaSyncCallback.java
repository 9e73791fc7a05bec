package app.qna.callback;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.pragathi.Model.QnAResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Each reply ends in one of two ways: it shows the questions or it leaves the screen. The view
 * must be a QuestionAnswer_4 activity, because every path casts it to one.
 */
public class QnaSyncCallback implements d_2<QnAResponse> {

    public final QnaContract.QnaView view;

    public QnaSyncCallback(QnaContract presenter, QnaContract.QnaView view) {
        this.view = view;
    }

    @Override
    public void a(b_2<QnAResponse> apiCall, x<QnAResponse> response) {
        QnAResponse data = response.b;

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
    public void b(b_2<QnAResponse> apiCall, Throwable error) {
        QuestionAnswer_4 activity = (QuestionAnswer_4) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
