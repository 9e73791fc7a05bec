package app.practice.review;

import androidx.annotation.NonNull;

import com.alsavia.pragathi.Model.PracticeSummeryResponse;

/**
 * Forwards a summary response to the view. showSummary is called only for a non-null response.b
 * with a true status. Otherwise showError gets a fixed message.
 */
public class PracticeSummaryRetryCallback implements m.d_2<PracticeSummeryResponse>
{
    public final PracticeSummaryLoader.PracticeSummaryView callback;

    public PracticeSummaryRetryCallback(PracticeSummaryLoader loader, @NonNull PracticeSummaryLoader.PracticeSummaryView callback)
    {
        this.callback = callback;
    }

    @Override
    public void a(@NonNull m.b_2<PracticeSummeryResponse> call, @NonNull m.x<PracticeSummeryResponse> response)
    {
        PracticeSummeryResponse resp = response.b;

        if (resp!=null) {
            if (resp.isStatus()) {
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
    public void b(@NonNull m.b_2<PracticeSummeryResponse> call, @NonNull Throwable error)
    {
        error.getMessage();
        // A failed call gives the same message as a bad response, so the view cannot tell the two
        // apart.
        callback.showError("Something wrong");
    }
}
