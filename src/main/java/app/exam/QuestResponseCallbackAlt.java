package app.exam;

import com.alsavia.pragathi.Model.TExamQuestResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Every reply or failure ends in exactly one listener call, and onSuccess gets both the result
 * list and the whole reply.
 */
public class QuestResponseCallbackAlt implements d_2<TExamQuestResponse> {
    public final ExamLoader.ExamLoadListener listener;

    public QuestResponseCallbackAlt(ExamLoader examLoader, ExamLoader.ExamLoadListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override
    public void a(b_2<TExamQuestResponse> call, x<TExamQuestResponse> response) {
        // The null check must stay first; && then skips isStatus() when response.b is null.
        if (response.b != null && response.b.isStatus()) {

            listener.onSuccess(response.b.gettExamQuestResults(), response.b);
        }
        else{
            listener.onFailure("Something wrong");
        }
    }

    // Called when the request fails
    @Override
    public void b(b_2<TExamQuestResponse> call, Throwable t) {
        listener.onFailure("Connection Fail");

    }
}
