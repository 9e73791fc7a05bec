/*
 * Receives one page of SCERT questions and writes it into the SCERT_4 screen behind the
 * LessonView. A good page replaces the adapter's items with a copy and hides the progress bar. A
 * page with no list closes the screen and opens PageNotFound. A missing body, a false status or a
 * failed call closes it and opens ConnectionFail.
 */
package app.main.core.home.scert;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.SCERT.SCERT_4;
import com.alsavia.pragathi.Model.SCERTResponse;
import com.alsavia.pragathi.PageNotFound;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills SCERT_4 with one page of questions, as NotesLoader fills Subjects_3: an empty page opens
 * PageNotFound, a failed call ConnectionFail.
 */
public class LessonCallback implements Callback<SCERTResponse> {

    public final LessonPresenter.LessonView view;

    public LessonCallback(LessonPresenter presenter, LessonPresenter.LessonView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<SCERTResponse> call, Response<SCERTResponse> response) {
        // The view must be a SCERT_4, or this cast throws; onFailure relies on the same cast.
        SCERT_4 activity = (SCERT_4) view;
        SCERTResponse body = response.body();
        if (body == null || !body.getStatus()) {
            // A bad body is handed to onFailure so it ends like a network error.
            onFailure(call, new IllegalStateException(response.message()));
        } else if (body.getScertResults() == null) {
            activity.finish();
            activity.startActivity(new Intent(activity, PageNotFound.class));
        } else {
            // Copied into a fresh ArrayList, so the adapter holds its own list apart from the
            // response body.
            activity.adapter.items = new ArrayList<>(body.getScertResults());
            activity.adapter.notifyDataSetChanged();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<SCERTResponse> call, Throwable error) {
        SCERT_4 activity = (SCERT_4) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
