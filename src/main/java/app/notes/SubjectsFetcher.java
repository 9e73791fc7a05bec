package app.notes;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.SubjectsResponse;
import com.alsavia.pragathi.Model.SubjectsResult;

import java.util.List;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Three loaders for the subject list. Each hits a different endpoint and reports through
 * SubjectsCallback.
 */
public class SubjectsFetcher {

    /**
     * The three loaders take their ints in different orders, so check the signature before
     * calling. Here the order is courseId, level, institutionalId, appType.
     */
    public void loadSubjects(SubjectsCallback callback, int courseId, int level, int institutionalId, int appType) {
        ApiService service = ApiClient.getClient().b(ApiService.class);

        b_2<SubjectsResponse> apiCall = service.getBankHomeSubSubjects("YOUR_API_KEY", courseId, level, institutionalId, appType);
        apiCall.j(new d_2<SubjectsResponse>() {
            @Override
            public void a(b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse responseBody = response.b;
                // A null body or a false status goes to onError. onSuccess gets both the list and
                // the whole response.
                if(responseBody != null && responseBody.getStatus()) {
                    // The list is passed on without a null check, so it may be null even on
                    // success.
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void b(b_2<SubjectsResponse> call, Throwable ty) {
                // The message is fixed, so callers can't tell a network error from a rejected
                // request.
                callback.onError("Something wrong");
                ty.getMessage();
            }
        });
    }

    /**
     * Here type comes second and level last, unlike in loadSubjects.
     */
    public void loadSubjectsByType(SubjectsCallback callback, int courseId, int type, int appType, int institutionalId, int level) {
        ApiService service = ApiClient.getClient().b(ApiService.class);

        b_2<SubjectsResponse> apiCall = service.getQuestionSubSubjectsByMType("YOUR_API_KEY", courseId, type, appType, institutionalId, level);
        apiCall.j(new d_2<SubjectsResponse>() {
            @Override
            public void a(b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse responseBody = response.b;
                if(responseBody != null && responseBody.getStatus()) {
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void b(b_2<SubjectsResponse> call, Throwable ty) {
                callback.onError("Something wrong");
                ty.getMessage();
            }
        });
    }

    /**
     * Takes studentId and userLevel in addition to the course, institution and level.
     */
    public void loadSubjectsByLevel(SubjectsCallback callback, int courseId, int instiId, int studentId, int level, int userLevel) {
        ApiService service = ApiClient.getClient().b(ApiService.class);

        b_2<SubjectsResponse> apiCall = service.getQuestionSubSubjectsByClass("YOUR_API_KEY", courseId, instiId, studentId, level, userLevel);
        apiCall.j(new d_2<SubjectsResponse>() {
            @Override
            public void a(b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
                SubjectsResponse responseBody = response.b;
                if(responseBody != null && responseBody.getStatus()) {
                    callback.onSuccess(responseBody.getSubjectsResults(), responseBody);
                } else {
                    callback.onError("Something wrong");
                }
            }

            @Override
            public void b(b_2<SubjectsResponse> call, Throwable ty) {
                callback.onError("Something wrong");
                ty.getMessage();
            }
        });
    }

    public interface SubjectsCallback {
        /**
         * subjects may be null, because only the status is checked before this is called.
         */
        void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response);
        void onError(final String msg);
    }
}
