/*
 * Handles the reply to a subject's video-list request for the Videos screen. A reply with no body
 * or a false status is routed to onFailure. That path reports the error and replaces the screen
 * with ConnectionFail. A successful reply appends the videos to the adapter's list, records the
 * count, hides the progress bar and passes the count to the screen.
 */
package app.home.core.flow.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Home.Videos.Videos;
import com.alsavia.pragathi.Model.VideosResponse;
import com.alsavia.pragathi.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills Videos with the subject's videos: no videos open PageNotFound, a failed call
 * ConnectionFail.
 */
public class VideosCallback implements Callback<VideosResponse> {

    public final Videos videos;

    public VideosCallback(VideosPresenter presenter, Videos videos) {
        this.videos = videos;
    }

    @Override
    public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
        VideosResponse body = response.body();
        // The response message becomes the error text, so onError gets the HTTP status message
        // rather than a network error.
        if (body == null || !body.getStatus()) {
            onFailure(call, new IllegalStateException(response.message()));
        } else if (body.getVideosResults() == null) {
            // The list screen is closed before PageNotFound opens, so going back skips the empty
            // list.
            videos.finish();
            videos.startActivity(new Intent(videos, PageNotFound.class));
        } else {
            // Items are appended, not replaced, so a second successful reply adds its videos after
            // the first.
            videos.adapter.items.addAll(body.getVideosResults());
            videos.adapter.itemCount = videos.adapter.items.size();
            videos.adapter.notifyDataSetChanged();
            videos.progressBar.setVisibility(View.GONE);
            videos.onCountLoaded(videos.adapter.itemCount);
        }
    }

    @Override
    public void onFailure(Call<VideosResponse> call, Throwable error) {
        videos.onError(error.getMessage());
        videos.finish();
        videos.startActivity(new Intent(videos, ConnectionFail.class));
    }
}
