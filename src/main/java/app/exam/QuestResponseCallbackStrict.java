package app.exam;

import com.alsavia.pragathi.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every reply or failure ends in exactly one listener call to the stored listener.
 */
public class QuestResponseCallbackStrict implements Callback<TExamQuestResponse> {
    public final ExamLoader.ExamLoadListener listener;

    public QuestResponseCallbackStrict(ExamLoader examLoader, ExamLoader.ExamLoadListener listener){
        this.listener = listener;
    }

    // Called when the server answers
    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {

        // A null response.body() and a false status give the same failure message, matching the single
        // combined check elsewhere.
        if(response.body() != null) {
            if (response.body().isStatus()) {

                listener.onSuccess(response.body().gettExamQuestResults(), response.body());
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
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.onFailure("Connection Fail");
    }

}
