package app.exam;

import com.alsavia.pragathi.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every reply or failure ends in exactly one listener call, and onSuccess gets both the result
 * list and the whole reply.
 */
public class QuestResponseCallbackSecond implements Callback<TExamQuestResponse> {
    public final ExamLoader.ExamLoadListener listener;

    public QuestResponseCallbackSecond(ExamLoader examLoader, ExamLoader.ExamLoadListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        // The null check must stay first; && then skips isStatus() when response.body() is null.
        if (response.body() != null && response.body().isStatus()) {
            listener.onSuccess(response.body().gettExamQuestResults(), response.body());
        }
        else{
            listener.onFailure("Something wrong");
        }
    }

    // Called when the request fails
    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.onFailure("Connection Fail");
    }

}
