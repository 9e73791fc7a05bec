/*
 * Requests one page of a subject's capsules and writes the result straight into the fields of the
 * Capsule_3 screen passed in as the callback. A good page is appended to the adapter's list. The
 * screen's finished and loadingMore flags then tell its scrolling code whether to ask for the next
 * page. A missing body, a false status and a failed call all end the screen and open
 * ConnectionFail.
 */
package app.home.flow.feature.capsule;

import android.content.Intent;
import android.view.View;

import app.mobile.main.home.HomeFlow;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Capsule.Capsule_3;
import com.alsavia.pragathi.Model.CapsuleResponse;
import com.alsavia.pragathi.Model.CapsuleResult;
import com.alsavia.pragathi.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of capsules and appends it to the adapter of the Capsule_3 screen passed in as
 * the callback, as NotesLoader does for Subjects_3.
 */
public class CapsuleLoader {

    /** The capsule list; its rows' bookmarks report failures to it. */
    public interface CapsuleCallback extends HomeFlow.FlowContext {
    }

    public void load(final CapsuleCallback callback, int subId, int status, int instituteId, int page, int userId) {
        // The callback must be a Capsule_3, or this cast throws a ClassCastException before any
        // request is made.
        final Capsule_3 activity = (Capsule_3) callback;
        ApiClient.getClient().create(ApiService.class).getCapsuleListBySubject("YOUR_API_KEY", subId, status, instituteId, page, userId)
                .enqueue(new Callback<CapsuleResponse>() {
                    @Override
                    public void onResponse(Call<CapsuleResponse> call, Response<CapsuleResponse> response) {
                        CapsuleResponse body = response.body();
                        // A null body or a false status is routed through onFailure, so it ends
                        // the same way as a network error.
                        if (body == null || !body.getStatus()) {
                            onFailure(call, new IllegalStateException(response.message()));
                            return;
                        }
                        List<CapsuleResult> capsules = body.getCapsuleResults();
                        if (capsules != null) {
                            // Fewer than a full page means there is nothing more to load
                            activity.finished = capsules.size() < 20;
                            // Pages are appended, not replaced, so the list grows with each page;
                            // for example, pages of 20 and then 7 give 27 rows with finished set
                            // to true.
                            activity.adapter.notes.addAll(capsules);
                            activity.adapter.notifyDataSetChanged();
                        } else if (activity.adapter.getItemCount() == 0) {
                            // A null list with no rows yet means the subject has no capsules, so
                            // the screen is replaced by PageNotFound.
                            activity.finish();
                            activity.startActivity(new Intent(activity, PageNotFound.class));
                        } else {
                            // On a later page a null list only stops further loading, and the rows
                            // already shown stay.
                            activity.finished = true;
                        }
                        // Cleared after every good response, so the screen may request again
                        // unless finished was set.
                        activity.loadingMore = false;
                        activity.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CapsuleResponse> call, Throwable t) {
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class));
                    }
                });
    }
}
