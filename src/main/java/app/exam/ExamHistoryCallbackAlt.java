package app.exam;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.TodayExam.TodaysExam_History;
import com.alsavia.pragathi.Model.TExamHistory_Response;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Passes exam history to the TodaysExam_History screen. The listener must be that activity,
 * because every path casts it.
 */
public class ExamHistoryCallbackAlt implements d_2<TExamHistory_Response> {
    public final ExamHistoryListeners.ExamHistoryListener listener;

    public ExamHistoryCallbackAlt(ExamHistoryListeners listeners, ExamHistoryListeners.ExamHistoryListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override
    public void a(b_2<TExamHistory_Response> call, x<TExamHistory_Response> response) {
        if(response.b != null && response.b.isStatus()) {
            ((TodaysExam_History) listener).loadHistory(response.b.getPracticeResult_parentwises(),
                    response.b.gettExamHistory_result(),response.b);

        } else {
            // A null or false-status reply is treated like a network failure: the screen closes
            // and ConnectionFail opens.
            TodaysExam_History activity = (TodaysExam_History) listener;
            activity.finish();
            Intent intent = new Intent(activity, ConnectionFail.class);
            activity.startActivity(intent);
        }
    }

    // Called when the request fails
    @Override
    public void b(b_2<TExamHistory_Response> call, Throwable t) {
        String log = t.getMessage();
        TodaysExam_History activity = (TodaysExam_History) listener;
        activity.finish();
        Intent intent = new Intent(activity, ConnectionFail.class);
        activity.startActivity(intent);
    }
}
