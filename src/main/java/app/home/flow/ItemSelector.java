package app.home.flow;

import android.content.Context;
import android.widget.Toast;

import com.alsavia.pragathi.Model.Bookmark_Response;

import app.mobile.main.home.HomeFlow;
import app.remote.ApiClient;
import app.remote.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Toggles the bookmark of one item (Question/get_bookmark, or the preliminary and LDC/LGS calls):
 * the server adds it when the user has none for that kind and item, and removes it otherwise.
 */
public class ItemSelector {

    public void updateBookmark(final HomeFlow.FlowContext flowContext, int userId, int type, int conId) {
        toggle((Context) flowContext, ApiClient.getClient().create(ApiService.class).getBookmarkByStudent("YOUR_API_KEY", userId, type, conId));
    }

    /** Sends one bookmark toggle (of any kind); a failed call is told in a toast. */
    public void toggle(final Context context, Call<Bookmark_Response> toggle) {
        toggle.enqueue(new Callback<Bookmark_Response>() {
            @Override
            public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
            }

            @Override
            public void onFailure(Call<Bookmark_Response> call, Throwable error) {
                Toast.makeText(context, "Couldn't update the bookmark", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
