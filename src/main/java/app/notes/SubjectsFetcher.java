/*
 * Requests subject lists from the server through Retrofit in three ways (by course and level, by
 * material type, or by student level) and hands the result to a SubjectsCallback. Each method
 * builds an ApiService from ApiClient, enqueues the call asynchronously and returns at once. For
 * each request, exactly one of onSuccess or onError is called. A reply with status true passes
 * both the list and the whole response; anything else ends in the same fixed error message.
 */
package app.notes;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsFetcher {

    /**
     * All five arguments are ints in an order that differs between methods; for example, appType
     * is last here but third in loadSubjectsByType. The compiler therefore cannot catch a swap.
     */
    public void loadSubjects(SubjectsCallback callback, int courseId, int level, int institutionalId, int appType) {
        ApiService service = ApiClient.getClient().create(ApiService.class);

        Call<SubjectsResponse> apiCall = service.getBankSubSubjects("YOUR_API_KEY", courseId, level, institutionalId, appType);
        apiCall.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                // body() is null when the HTTP reply is not successful, so server errors also end
                // in onError.
                SubjectsResponse responseBody = response.body();
                if(responseBody != null && responseBody.getStatus()) {
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable ty) {
                // The Throwable is dropped, so the caller cannot tell a network failure from a
                // rejected reply.
                callback.onError("Something wrong");
            }
        });
    }

    public void loadSubjectsByType(SubjectsCallback callback, int courseId, int type, int appType, int institutionalId, int level) {
        ApiService service = ApiClient.getClient().create(ApiService.class);

        Call<SubjectsResponse> apiCall = service.getSubSubjectsByMaterialType("YOUR_API_KEY", courseId, type, appType, institutionalId, level);
        apiCall.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse responseBody = response.body();
                if(responseBody != null && responseBody.getStatus()) {
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable ty) {
                callback.onError("Something wrong");
            }
        });
    }

    public void loadSubjectsByLevel(SubjectsCallback callback, int courseId, int instiId, int studentId, int level, int userLevel) {
        ApiService service = ApiClient.getClient().create(ApiService.class);

        Call<SubjectsResponse> apiCall = service.getSubjectsList("YOUR_API_KEY", courseId, instiId, studentId, level, userLevel);
        apiCall.enqueue(new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse responseBody = response.body();
                if(responseBody != null && responseBody.getStatus()) {
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable ty) {
                callback.onError("Something wrong");
            }
        });
    }

    /**
     * Implemented by the screen that made the request. onSuccess also receives the full response,
     * for fields beyond the list.
     */
    public interface SubjectsCallback {
        void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(final String msg);
    }
}
