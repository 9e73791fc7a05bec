package app.main.core.home.previousquestions;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.Pq_Exam_Response;
import com.alsavia.pragathi.Model.Pq_Exam_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the exams of a level whose previous questions are kept, for one subject or all (subId
 * null). A missing body or a false status is an error, like a failed call.
 */
public class ExamsFetcher {

    public interface ExamsCallback {
        void onExamsLoaded(List<Pq_Exam_Result> results, Pq_Exam_Response response);

        void onExamsError(String error);
    }

    public void loadExams(final ExamsCallback callback, String subId, int level) {
        ApiClient.getClient().create(ApiService.class).getExams("YOUR_API_KEY", subId, level).enqueue(new Callback<Pq_Exam_Response>() {
            @Override
            public void onResponse(Call<Pq_Exam_Response> call, Response<Pq_Exam_Response> response) {
                Pq_Exam_Response body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onExamsLoaded(body.getExamResults(), body);
                } else {
                    callback.onExamsError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Pq_Exam_Response> call, Throwable t) {
                callback.onExamsError(t.getMessage());
            }
        });
    }
}
