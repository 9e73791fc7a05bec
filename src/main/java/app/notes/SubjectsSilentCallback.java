package app.notes;

import com.alsavia.pragathi.Model.SubjectsResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Same checks as the other subject callbacks. The fetcher argument is not kept.
 */
public class SubjectsSilentCallback implements d_2<SubjectsResponse> {

    public final SubjectsFetcher.SubjectsCallback owner;

    public SubjectsSilentCallback(SubjectsFetcher fetcher, SubjectsFetcher.SubjectsCallback callback) {
        owner = callback;
    }

    @Override
    public void a(b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
        SubjectsResponse responseBody = response.b;
        if(responseBody != null && responseBody.getStatus()) {
            owner.onSuccess(responseBody.getSubjectsResults(), responseBody);
        } else {
            owner.onError("Something wrong");
        }
    }

    @Override
    public void b(b_2<SubjectsResponse> call, Throwable ty) {
        // Only the fixed message is reported, and the throwable is not read.
        owner.onError("Something wrong");
    }
}
