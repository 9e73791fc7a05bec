package app.notes;

import com.alsavia.pragathi.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a subject list to the screen: the same response handling as in SubjectsFetcher, for the
 * lists that the screen requests itself. The fetcher argument is not kept.
 */
public class SubjectsResponseCallback implements Callback<SubjectsResponse> {

    public final SubjectsFetcher.SubjectsCallback owner;

    public SubjectsResponseCallback(SubjectsFetcher fetcher, SubjectsFetcher.SubjectsCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse responseBody = response.body();
        // A null body or a false status goes to onError with a fixed message. The list is not
        // null-checked.
        if(responseBody != null && responseBody.getStatus()) {
            owner.onSuccess(responseBody.getSubjectsResults(), responseBody);
        } else {
            owner.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable ty) {
        owner.onError("Something wrong");
    }
}
