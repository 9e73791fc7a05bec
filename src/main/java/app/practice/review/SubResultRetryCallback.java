package app.practice.review;

import android.view.View;

import com.alsavia.pragathi.Model.PrSummeryDetails_Response;
import com.alsavia.pragathi.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Same handling as SubResultCallback. The listener must be a SubResultListenerImpl. A false
 * status, a null body or a failure only hides the loading view.
 */
public class SubResultRetryCallback implements Callback<PrSummeryDetails_Response> {
    public final SubwiseCallbacks.SubResultListener listener;

    public SubResultRetryCallback(SubwiseCallbacks owner, SubwiseCallbacks.SubResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response summeryDetailsResponse = response.body();
        if (summeryDetailsResponse != null) {
            if (summeryDetailsResponse.isStatus()) {
                Subwise_Result subwise_result = summeryDetailsResponse.getSubwiseResult();
                SubResultListenerImpl impl = (SubResultListenerImpl) listener;
                if (subwise_result != null) {
                    impl.owner.result.setSubResult(subwise_result);
                }
                // Runs even when the result is null, so the list is refreshed whether or not a sub
                // result was stored.
                impl.owner.adapter.notifyDataSetChanged();
            } else {
                ((SubResultListenerImpl) listener).owner.holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            ((SubResultListenerImpl) listener).owner.holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<PrSummeryDetails_Response> call, Throwable t) {
        ((SubResultListenerImpl) listener).owner.holder.progressBar.setVisibility(View.GONE);
    }
}
