/*
 * Requests a subject list from one of three endpoints and sends every reply through one shared
 * callback. The QnaView therefore sees exactly one outcome: onSubjectsLoaded with the result list
 * and the whole response, or onError with a message. Each load builds a fresh ApiService from
 * ApiClient and enqueues the call. The reply arrives after the load method has returned.
 */
package app.common.api.flow.qna;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the subject grids of the question-and-answer screens: preliminary, LDC/LGS or plain
 * subjects under subId (0 for the top level).
 */
public class QnaPresenter {

    public interface QnaView {
        void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse response);

        void onError(String message);
    }

    /**
     * Preliminary subjects are filtered only by the parent subId.
     */
    public void loadPreliminary(QnaView view, int subId) {
        ApiClient.getClient().create(ApiService.class).getPrelimsSubSubjects("YOUR_API_KEY", subId).enqueue(callback(view));
    }

    /**
     * LDC/LGS lists are also filtered by pscType.
     */
    public void loadLdc(QnaView view, int subId, String pscType) {
        ApiClient.getClient().create(ApiService.class).getLdcSubSubjects("YOUR_API_KEY", subId, pscType).enqueue(callback(view));
    }

    /**
     * Plain subjects need type, class and institute as well as subId.
     */
    public void loadSubjects(QnaView view, int subId, int type, int cls, int instituteId) {
        ApiClient.getClient().create(ApiService.class).getSubSubjects("YOUR_API_KEY", subId, type, cls, instituteId).enqueue(callback(view));
    }

    /** A missing body or a false status is an error, like a failed call. */
    private static Callback<SubjectsResponse> callback(QnaView view) {
        return new Callback<SubjectsResponse>() {
            @Override
            public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
                SubjectsResponse body = response.body();
                if (body != null && body.getStatus()) {
                    view.onSubjectsLoaded(body.getSubjectsResults(), body);
                } else {
                    // Both a null body and a false status report the HTTP reason phrase, not a
                    // message from the server's body.
                    view.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<SubjectsResponse> call, Throwable t) {
                // Network errors pass the throwable's message, which can be null.
                view.onError(t.getMessage());
            }
        };
    }
}
