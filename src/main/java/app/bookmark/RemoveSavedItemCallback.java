/*
 * Turns the bookmark removal reply into one of two calls on the host. A present body with a true
 * status goes to onRemoved; anything else goes to onError with a fixed message.
 */
package app.bookmark;

import com.alsavia.pragathi.Model.Bookmark_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the bookmark list that a removal went through, or why it did not.
 */
public class RemoveSavedItemCallback implements Callback<Bookmark_Response> {

    public final BookmarkStore.HostActivity host;

    /**
     * The store argument is not kept; only the host is held.
     */
    public RemoveSavedItemCallback(BookmarkStore store, BookmarkStore.HostActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
        Bookmark_Response body = response.body();
        // A null body, which Retrofit gives for a non-2xx reply, and a false status both fail with
        // the same text as a network failure.
        if (body != null && body.isStatus()) {
            host.onRemoved(body);
        } else {
            host.onError("Couldn't remove the bookmark");
        }
    }

    @Override
    public void onFailure(Call<Bookmark_Response> call, Throwable error) {
        host.onError("Couldn't remove the bookmark");
    }
}
