/*
 * Asks the server for the districts of one exam and year, optionally narrowed to a subject, and
 * reports the outcome to a DistrictsCallback. Exactly one callback method runs per request, on
 * Retrofit's callback thread, which on Android is the main thread by default. Success needs both a
 * parsed body and a true status; anything else yields onDistrictsError.
 */
package app.main.core.home.previousquestions;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.Pq_Districts_Response;
import com.alsavia.pragathi.Model.Pq_Districts_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the districts of an exam in a year of the previous questions. A missing body or a false status is an error, like
 * a failed call.
 */
public class DistrictsFetcher {

    public interface DistrictsCallback {
        /**
         * Receives the body's list without a null check, plus the whole response.
         */
        void onDistrictsLoaded(List<Pq_Districts_Result> results, Pq_Districts_Response response);

        void onDistrictsError(String error);
    }

    public void loadDistricts(final DistrictsCallback callback, String examId, String yearId, String subId) {
        ApiClient.getClient().create(ApiService.class).getDistricts("YOUR_API_KEY", examId, yearId, subId).enqueue(new Callback<Pq_Districts_Response>() {
            @Override
            public void onResponse(Call<Pq_Districts_Response> call, Response<Pq_Districts_Response> response) {
                Pq_Districts_Response body = response.body();
                if (body != null && body.getStatus()) {
                    callback.onDistrictsLoaded(body.getDistrictResults(), body);
                } else {
                    // A non-2xx reply and a false status both land here with the HTTP reason
                    // phrase, which can be empty.
                    callback.onDistrictsError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Pq_Districts_Response> call, Throwable t) {
                // A network or conversion failure passes the throwable's message, which may be
                // null.
                callback.onDistrictsError(t.getMessage());
            }
        });
    }
}
