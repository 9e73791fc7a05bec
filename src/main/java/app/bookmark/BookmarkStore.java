package app.bookmark;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.Bookmark_Response;

/**
 * Removes a bookmark: Question/get_bookmark takes off a bookmark the user has. The list screen
 * hears the outcome through HostActivity.
 */
public class BookmarkStore {

    /** A bookmark list that a removal reports to. */
    public interface HostActivity {
        void onRemoved(Bookmark_Response response);

        void onError(String error);
    }

    public void removeBookmark(HostActivity host, int userId, int type, int conId) {
        ApiClient.getClient().create(ApiService.class).getBookmarkByStudent("YOUR_API_KEY", userId, type, conId)
                .enqueue(new RemoveSavedItemCallback(this, host));
    }
}
