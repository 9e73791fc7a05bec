/*
 * Handles the Retrofit result of loading the subject-wise summary list for the
 * PracticeSummerySub_Subwise activity, which the listener must be because each path casts it. With
 * a true status, the list from the body is passed to showResults exactly as returned. A false
 * status, a missing body or a network failure each finish the activity and start ConnectionFail,
 * so the user leaves this screen whenever the list cannot be shown.
 */
package app.practice.review;

import android.content.Intent;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.pragathi.Model.PrSummerySubDetails_Response;
import com.alsavia.pragathi.Model.Subwise_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SubwiseSummaryCallback implements Callback<PrSummerySubDetails_Response> {
    public final SubwiseCallbacks.SubwiseSummaryListener listener;

    /**
     * Only the listener is kept; every outcome is routed through it.
     */
    public SubwiseSummaryCallback(SubwiseCallbacks owner, SubwiseCallbacks.SubwiseSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PrSummerySubDetails_Response> call, Response<PrSummerySubDetails_Response> response) {
        PrSummerySubDetails_Response summeryDetailsResponse = response.body();
        if (summeryDetailsResponse != null) {
            if (summeryDetailsResponse.isStatus()) {
                // The list is handed on exactly as the body holds it, so showResults receives a
                // null list if the body carries none.
                List<Subwise_Result> subwiseResults = summeryDetailsResponse.getSubwiseResults();
                ((PracticeSummerySub_Subwise) listener).showResults(subwiseResults);
            } else {
                PracticeSummerySub_Subwise activity = (PracticeSummerySub_Subwise) listener;
                // Finishing first and then starting ConnectionFail replaces this screen, so back
                // navigation skips the failed summary.
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class));
            }
        } else {
            PracticeSummerySub_Subwise activity = (PracticeSummerySub_Subwise) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<PrSummerySubDetails_Response> call, Throwable t) {
        // Failures are handled the same way as a false status, with no retry.
        PracticeSummerySub_Subwise activity = (PracticeSummerySub_Subwise) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
