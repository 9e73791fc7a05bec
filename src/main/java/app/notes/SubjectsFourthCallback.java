package app.notes;

import com.alsavia.pragathi.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same response handling as in SubjectsFetcher. The fetcher argument is not kept.
 */
public class SubjectsFourthCallback implements Callback<SubjectsResponse> {

    public final SubjectsFetcher.SubjectsCallback owner;

    public SubjectsFourthCallback(SubjectsFetcher fetcher, SubjectsFetcher.SubjectsCallback callback) {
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
        ty.getMessage();
    }
}
