/*
 * Loads a user's bookmark list through one of three endpoints that differ only in the request. All
 * three hand their response to the same callback. The View receives either the list with its whole
 * response or an error message. The caller picks the endpoint by the load method it calls.
 */
package app.learn.core.home.sidemenu.bookmark;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Model.Bm_List_Response;
import com.alsavia.pragathi.Model.Bm_List_Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a user's bookmarks of one kind: by type (Question/get_bookmark_list), preliminary questions
 * by their type, or LDC/LGS questions by the PSC type.
 */
public class BookmarkPresenter {

    /** A bookmark list; a null list means there are none. */
    public interface View {
        /**
         * Receives the body's list, which is passed on without a null check, together with the
         * body so its other fields stay reachable.
         */
        void onListLoaded(List<Bm_List_Result> list, Bm_List_Response response);

        /**
         * Gets the HTTP reason phrase when the body is missing, or the throwable's message on a
         * failed call, which can be null.
         */
        void onConnectionFailed(String error);
    }

    public void loadBookmarks(View view, int userId, int type) {
        ApiClient.getClient().create(ApiService.class).getBookmarkList("YOUR_API_KEY", userId, type).enqueue(callback(view));
    }

    public void loadPrelimsBookmarks(View view, int userId, int type) {
        ApiClient.getClient().create(ApiService.class).getPrelimsFavList("YOUR_API_KEY", userId, type).enqueue(callback(view));
    }

    public void loadLdcBookmarks(View view, int userId, String pscType) {
        ApiClient.getClient().create(ApiService.class).getLdcBookmarkList("YOUR_API_KEY", userId, pscType).enqueue(callback(view));
    }

    private static Callback<Bm_List_Response> callback(View view) {
        return new Callback<Bm_List_Response>() {
            @Override
            public void onResponse(Call<Bm_List_Response> call, Response<Bm_List_Response> response) {
                Bm_List_Response body = response.body();
                // No status flag is checked here, so any parsed body reaches onListLoaded,
                // including one that reports failure.
                if (body == null) {
                    view.onConnectionFailed(response.message());
                } else {
                    view.onListLoaded(body.getBm_list_results(), body);
                }
            }

            @Override
            public void onFailure(Call<Bm_List_Response> call, Throwable t) {
                view.onConnectionFailed(t.getMessage());
            }
        };
    }
}
