/*
 * Handles the server's answer for one page of exam history by working directly on the
 * ExamHistoryDetails activity behind the listener. Page 0 replaces the adapter's list and later
 * pages are appended. A page with fewer than 20 entries, or a null list after page 0, marks the
 * end. A false status, a null body or a failed call finishes the activity and opens
 * ConnectionFail. A null list on page 0 finishes it and opens PageNotFound.
 */
package app.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.pragathi.Model.ExamHistoryDetails_Model;
import com.alsavia.pragathi.Model.ExamHistoryResponse;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryResponseCallback implements Callback<ExamHistoryResponse> {

    public final ExamHistoryLoader.HistoryRefreshListener listener;

    public ExamHistoryResponseCallback(ExamHistoryLoader loader, ExamHistoryLoader.HistoryRefreshListener listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
        ExamHistoryResponse body = response.body();
        if (body != null) {
            if (body.isStatus()) {
                List<ExamHistoryDetails_Model> models = body.getExamHistoryDetails_models();
                // The listener must be an ExamHistoryDetails, or this cast throws
                // ClassCastException. The same holds in the other branch and in onFailure.
                ExamHistoryDetails details = (ExamHistoryDetails) listener;
                // Only history of exam type 1 shows the date selector.
                if (details.examType == 1) {
                    details.findViewById(R.id.selectDateTV).setVisibility(View.VISIBLE);
                }
                if (models != null) {
                    // A short page means there is nothing more to load
                    if (models.size() < 20) {
                        details.reachedEnd = true;
                    }
                    if (details.pageIndex == 0) {
                        ExamHistoryAdapter adapter = details.adapter;
                        // The cast requires the body's list to be an ArrayList. The adapter then
                        // holds that same list object, so later pages append to it.
                        adapter.examHistories = (ArrayList<ExamHistoryDetails_Model>) models;
                        adapter.notifyDataSetChanged();
                    } else {
                        ExamHistoryAdapter adapter = details.adapter;
                        adapter.examHistories.addAll((ArrayList<ExamHistoryDetails_Model>) models);
                        adapter.notifyDataSetChanged();
                    }
                } else if (details.pageIndex == 0) {
                    details.finish();
                    details.startActivity(new Intent(details, PageNotFound.class));
                } else {
                    details.reachedEnd = true;
                }
                // The progress bar is hidden and loading is cleared only when the status is true.
                // The other outcomes finish the activity instead.
                details.progressBar.setVisibility(View.GONE);
                details.loading = false;
            }else{
                Activity activity = ((ExamHistoryDetails) listener);
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            // A null body (an error status) is handled as a failed request.
            onFailure(call, new IllegalStateException(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
        Activity activity = ((ExamHistoryDetails) listener);
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
