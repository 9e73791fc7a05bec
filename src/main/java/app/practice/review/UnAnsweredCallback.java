/*
 * Fills the UnAnswered screen from the server's reply. If status is true and a results list is
 * present, the list replaces the adapter's questions and the list redraws. If status is true but
 * there is no list, the screen closes and PageNotFound opens; in both cases the progress bar is
 * hidden. A false status, a null body or a transport failure closes the screen and opens
 * ConnectionFail. The listener must be an UnAnswered activity, since every path casts it.
 */
package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.UnAnswered;
import com.alsavia.pragathi.Model.UnAnswered_Response;
import com.alsavia.pragathi.Model.UnAnswered_Result;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;
import java.util.List;

public class UnAnsweredCallback implements Callback<UnAnswered_Response> {
    public final UnAnsweredListeners.UnAnsweredListener listener;

    public UnAnsweredCallback(UnAnsweredListeners unAnsweredListeners, UnAnsweredListeners.UnAnsweredListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<UnAnswered_Response> call, Response<UnAnswered_Response> response) {
        UnAnswered_Response body = response.body();
        if (body != null) {
            if (body.isStatus()) {
                List<UnAnswered_Result> unAnsweredResults = body.getUnAnswered_results();
                UnAnswered unAnswered = (UnAnswered) listener;
                if (unAnsweredResults != null) {
                    UnAnsweredAdapter adapter = unAnswered.unansweredAdapter;
                    // This cast requires the deserialised list to be an ArrayList. The old list is
                    // replaced, not merged.
                    adapter.questions = (ArrayList<UnAnswered_Result>) unAnsweredResults;
                    adapter.notifyDataSetChanged();
                } else {
                    unAnswered.finish();
                    unAnswered.startActivity(new Intent(unAnswered, PageNotFound.class));
                }
                // This also runs after finish, on the screen that is closing.
                unAnswered.progressBar.setVisibility(View.GONE);
            } else {
                Activity activity = (UnAnswered) listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (UnAnswered) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<UnAnswered_Response> call, Throwable throwable) {
        Activity activity = (UnAnswered) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
