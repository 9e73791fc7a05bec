package app.notes;

import com.alsavia.pragathi.Model.SubjectsResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Same response handling as in SubjectsFetcher. The fetcher argument is not kept.
 */
public class SubjectsFirstCallback implements d_2<SubjectsResponse> {

    public final SubjectsFetcher.SubjectsCallback owner;

    public SubjectsFirstCallback(SubjectsFetcher fetcher, SubjectsFetcher.SubjectsCallback callback) {
        owner = callback;
    }

    @Override
    public void a(b_2<SubjectsResponse> call, x<SubjectsResponse> response) {
        SubjectsResponse responseBody = response.b;
        // A null body or a false status goes to onError with a fixed message. The list is not
        // null-checked.
        if(responseBody != null && responseBody.getStatus()) {
            owner.onSuccess(responseBody.getSubjectsResults(), responseBody);
        } else {
            owner.onError("Something wrong");
        }
    }

    @Override
    public void b(b_2<SubjectsResponse> call, Throwable ty) {
        owner.onError("Something wrong");
        ty.getMessage();
    }
}
