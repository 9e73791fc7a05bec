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

import m.b_2;
import m.d_2;
import m.x;

/**
 * Handles the live class list response. The listener must be a ClassNew activity, because every
 * path casts it.
 */
public class LiveClassCallback implements d_2<LiveClassResponse> {
    public final LiveClassListeners.Listener listener;

    public LiveClassCallback(LiveClassListeners liveClassListeners, LiveClassListeners.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<LiveClassResponse> call, x<LiveClassResponse> lResponse) {
        // A null model or a false status both lead to ConnectionFail. A true status with a null
        // list leads to PageNotFound instead.
        LiveClassResponse responseModel = lResponse.b;
        if (responseModel != null) {
            if (responseModel.isStatus()) {
                List<LiveClassResult> liveClassResults = responseModel.getLiveClassResults();
                ClassNew classNew = (ClassNew) listener;
                if (liveClassResults != null) {
                    LiveClassAdapter adapter = classNew.adapter;
                    // The response list replaces the adapter's list directly and is not copied.
                    adapter.liveClasses = liveClassResults;
                    adapter.notifyDataSetChanged();
                } else {
                    classNew.finish();
                    classNew.startActivity(new Intent(classNew, PageNotFound.class));
                }
                // The progress view is hidden only after a true status. The other paths leave the
                // activity anyway.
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
    public void b(b_2<LiveClassResponse> call, Throwable t) {
        Activity activity = (ClassNew) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
