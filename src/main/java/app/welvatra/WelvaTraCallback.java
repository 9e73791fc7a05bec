/*
 * Fills the notification link list from a response: a successful status with a list replaces the
 * adapter's list in the WelvaTra activity and refreshes it. A successful status without a list
 * opens PageNotFound, while a failed status or a network failure opens ConnectionFail, and each of
 * these first finishes the activity. A null body, as with an HTTP error code, leaves the screen as
 * it is.
 */
package app.welvatra;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.WelvaTra.WelvaTra;
import com.alsavia.pragathi.Model.LiveClassResponse;
import com.alsavia.pragathi.Model.LiveClassResult;
import com.alsavia.pragathi.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the notification link response. The listener must be a WelvaTra activity, or
 * the casts throw.
 */
public class WelvaTraCallback implements Callback<LiveClassResponse> {

    public final WelvaTraListeners.Listener listener;

    /**
     * The first argument is dropped; only the listener is kept.
     */
    public WelvaTraCallback(WelvaTraListeners welvaTraListeners, WelvaTraListeners.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LiveClassResponse> call, Response<LiveClassResponse> lResponse) {
        LiveClassResponse responseModel = lResponse.body();
        if (responseModel != null) {
            if (responseModel.isStatus()) {
                List<LiveClassResult> liveClassResults = responseModel.getLiveClassResults();
                WelvaTra links = (WelvaTra) listener;
                if (liveClassResults != null) {
                    NotificationLinkAdapter adapter = links.adapter;
                    adapter.welvaTra = liveClassResults;
                    adapter.notifyDataSetChanged();
                } else {
                    // finish() only schedules the activity's close, so startActivity from the same
                    // activity still launches the next screen.
                    links.finish();
                    links.startActivity(new Intent(links, PageNotFound.class));
                }
            } else {
                Activity activity = (WelvaTra) listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        }
    }

    @Override
    public void onFailure(Call<LiveClassResponse> call, Throwable t) {
        Activity activity = (WelvaTra) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
