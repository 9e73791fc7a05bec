package app.notes;

import com.alsavia.pragathi.Model.SubjectsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same checks as the other subject callbacks. The fetcher argument is not kept.
 */
public class SubjectsSilentCallback implements Callback<SubjectsResponse> {

    public final SubjectsFetcher.SubjectsCallback owner;

    public SubjectsSilentCallback(SubjectsFetcher fetcher, SubjectsFetcher.SubjectsCallback callback) {
        owner = callback;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {
        SubjectsResponse responseBody = response.body();
        if(responseBody != null && responseBody.getStatus()) {
            owner.onSuccess(responseBody.getSubjectsResults(), responseBody);
        } else {
            owner.onError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable ty) {
        // Only the fixed message is reported, and the throwable is not read.
        owner.onError("Something wrong");
    }
}
