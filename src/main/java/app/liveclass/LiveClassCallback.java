/*
 * Handles the live class list response for the ClassNew activity passed in as the listener, which
 * it casts to reach the adapter and the progress view. A successful status with a list replaces
 * the adapter's list and refreshes it. A successful status without a list, a failed status, a null
 * body or a network failure each finish the activity and open an error screen. The
 * liveClassListeners argument is not kept.
 */
package app.liveclass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.LiveClass.ClassNew;
import com.alsavia.pragathi.Model.LiveClassResponse;
import com.alsavia.pragathi.Model.LiveClassResult;
import com.alsavia.pragathi.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassCallback implements Callback<LiveClassResponse> {
    public final LiveClassListeners.Listener listener;

    public LiveClassCallback(LiveClassListeners liveClassListeners, LiveClassListeners.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LiveClassResponse> call, Response<LiveClassResponse> lResponse) {
        LiveClassResponse responseModel = lResponse.body();
        // Retrofit leaves body() null for non-2xx responses, so HTTP errors land on the
        // ConnectionFail path too.
        if (responseModel != null) {
            if (responseModel.isStatus()) {
                List<LiveClassResult> liveClassResults = responseModel.getLiveClassResults();
                // Throws ClassCastException if the listener is not a ClassNew.
                ClassNew classNew = (ClassNew) listener;
                if (liveClassResults != null) {
                    LiveClassAdapter adapter = classNew.adapter;
                    adapter.liveClasses = liveClassResults;
                    adapter.notifyDataSetChanged();
                } else {
                    classNew.finish();
                    classNew.startActivity(new Intent(classNew, PageNotFound.class));
                }
                // Hidden only after a successful status, including the null-list case that has
                // already finished the activity.
                classNew.progressView.setVisibility(View.GONE);
            } else {
                Activity activity = (ClassNew) listener;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            Activity activity = (ClassNew) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<LiveClassResponse> call, Throwable t) {
        Activity activity = (ClassNew) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
