/*
 * Requests the years of one exam, optionally for one subject, and reports back through a
 * YearsCallback. Exactly one of its two methods runs per request. A reply counts as success only
 * when the body parsed and its status is true.
 */
package app.main.core.home.previousquestions;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.Pq_Year_Response;
import com.alsavia.pragathi.Model.Pq_Year_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the years of an exam of the previous questions. A missing body or a false status is an error, like
 * a failed call.
 */
public class YearsFetcher {

    public interface YearsCallback {
        /**
         * The list comes from the body unchecked and may be null; the whole body is passed as
         * well.
         */
        void onYearsLoaded(List<Pq_Year_Result> results, Pq_Year_Response response);

        void onYearsError(String error);
    }

    public void loadYears(final YearsCallback callback, String examId, String subId) {
        ApiClient.getClient().create(ApiService.class).getYears("YOUR_API_KEY", examId, subId).enqueue(new Callback<Pq_Year_Response>() {
            @Override
            public void onResponse(Call<Pq_Year_Response> call, Response<Pq_Year_Response> response) {
                Pq_Year_Response body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onYearsLoaded(body.getYearResults(), body);
                } else {
                    // Covers both an HTTP error with no body and a body with a false status,
                    // passing the HTTP reason phrase.
                    callback.onYearsError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Pq_Year_Response> call, Throwable t) {
                // A network or conversion failure passes the throwable's message, which can be
                // null.
                callback.onYearsError(t.getMessage());
            }
        });
    }
}
