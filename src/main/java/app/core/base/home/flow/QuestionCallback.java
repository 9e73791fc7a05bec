package app.core.base.home.flow;

import com.alsavia.pragathi.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to every learning-mode question request. A missing body or a false status counts as
 * an error; a reply without "result" reaches the listener as a null list.
 */
public class QuestionCallback implements Callback<Pq_Questions_Response> {

    public final QuestionLoader.Listener listener;

    public QuestionCallback(QuestionLoader loader, QuestionLoader.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        Pq_Questions_Response body = response.body();
        if (body != null && body.getStatus()) {
            listener.onQuestionsLoaded(body.getResults(), body);
        } else {
            listener.onQuestionsError(response.message());
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable error) {
        listener.onQuestionsError(error.getMessage());
    }
}
