package app.exam;

import com.alsavia.pragathi.Model.TExamQuestResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Every reply or failure ends in exactly one listener call to the stored listener.
 */
public class QuestResponseCallbackStrict implements d_2<TExamQuestResponse> {
    public final ExamLoader.ExamLoadListener listener;

    public QuestResponseCallbackStrict(ExamLoader examLoader, ExamLoader.ExamLoadListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override
    public void a(b_2<TExamQuestResponse> call, x<TExamQuestResponse> response) {

        // A null response.b and a false status give the same failure message, matching the single
        // combined check elsewhere.
        if(response.b != null) {
            if (response.b.isStatus()) {

                listener.onSuccess(response.b.gettExamQuestResults(), response.b);
            } else {
                listener.onFailure("Something wrong");
            }
        }
       else {
           listener.onFailure("Something wrong");
        }
    }

    // Called when the request fails
    @Override
    public void b(b_2<TExamQuestResponse> call, Throwable t) {
        listener.onFailure("Connection Fail");
    }

}
