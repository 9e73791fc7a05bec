/*
 * A Retrofit callback that turns a summary reply into exactly one call on a PracticeSummaryView.
 * The view cannot tell a null body, a false status and a transport failure apart, because all
 * three send the same text to showError.
 */
package app.practice.review;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.annotation.NonNull;

import com.alsavia.pragathi.Model.PracticeSummeryResponse;

/**
 * Forwards a summary response to the view. showSummary is called only for a non-null response.body()
 * with a true status. Otherwise showError gets a fixed message.
 */
public class PracticeSummaryCallback implements Callback<PracticeSummeryResponse>
{
    /**
     * The only state kept; the loader passed to the constructor is not stored.
     */
    public final PracticeSummaryLoader.PracticeSummaryView callback;

    public PracticeSummaryCallback(PracticeSummaryLoader loader, @NonNull PracticeSummaryLoader.PracticeSummaryView callback)
    {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<PracticeSummeryResponse> call, @NonNull Response<PracticeSummeryResponse> response)
    {
        PracticeSummeryResponse resp = response.body();

        if (resp!=null) {
            if (resp.isStatus()) {
                // The argument order must match PracticeSummaryView.showSummary: the parent-wise
                // results, then the parents, then the result, then resp itself.
                callback.showSummary(resp.getPracticeResult_parentwises(), resp.getPracticeSummeryParents(), resp.getPracticeSummeryResult(),resp);
            } else
             {
                callback.showError("Something wrong");
            }
        } else {
             callback.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(@NonNull Call<PracticeSummeryResponse> call, @NonNull Throwable error)
    {
        callback.showError("Something wrong");
    }
}
