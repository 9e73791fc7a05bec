/*
 * Handles the related-answers reply by writing straight into the RelatedAnswers screen's adapter
 * and progress bar. A good reply replaces the adapter's list. A reply without a list closes the
 * screen and opens PageNotFound. A bad status or a failed call closes it and opens ConnectionFail.
 */
package app.main.core.home.related;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.RelatedAnswers.RelatedAnswers;
import com.alsavia.pragathi.Model.Related_Response;
import com.alsavia.pragathi.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills RelatedAnswers with the answers the server relates: none opens PageNotFound, a failed call
 * ConnectionFail.
 */
public class RelatedAnswersCallback implements Callback<Related_Response> {

    public final RelatedAnswers activity;

    public RelatedAnswersCallback(RelatedAnswersPresenter presenter, RelatedAnswers activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Related_Response> call, Response<Related_Response> response) {
        Related_Response body = response.body();
        // Routed through onFailure, so a bad body ends exactly like a network error.
        if (body == null || !body.getStatus()) {
            onFailure(call, new IllegalStateException(response.message()));
        } else if (body.getRelatedResults() == null) {
            activity.finish();
            activity.startActivity(new Intent(activity, PageNotFound.class));
        } else {
            // The list is replaced rather than appended to, so a repeated request shows only the
            // latest answers.
            activity.adapter.questions = body.getRelatedResults();
            activity.adapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<Related_Response> call, Throwable error) {
        // finish() runs before startActivity, so the error screen takes this screen's place
        // instead of stacking on it.
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
