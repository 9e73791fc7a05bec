package app.sidemenu.history;

import android.content.Intent;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.pragathi.Model.UpdateHistoryResponse;
import com.alsavia.pragathi.Model.WhatsNewModel;
import com.alsavia.pragathi.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of the update history and appends it to the adapter of the UpdateHistory
 * screen passed in as the view.
 */
public class UpdateHistoryPresenter {

    public interface View {
        void showConnectionFailure(String message);
    }

    /**
     * view must be an UpdateHistory, because it is cast without a check.
     */
    public void fetchUpdates(final View view, int page) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getUpdates("YOUR_API_KEY", page).enqueue(new Callback<UpdateHistoryResponse>() {
            @Override
            public void onResponse(Call<UpdateHistoryResponse> call, Response<UpdateHistoryResponse> response) {
                UpdateHistoryResponse body = response.body();
                if (body == null || !body.isStatus()) {
                    view.showConnectionFailure(response.message());
                    return;
                }
                UpdateHistory activity = (UpdateHistory) view;
                List<WhatsNewModel> updates = body.getUpdates();
                if (updates != null) {
                    // Fewer than a full page means there is nothing more to load
                    if (updates.size() < 20) {
                        activity.isLastPage = true;
                    }
                    activity.adapter.updates.addAll(updates);
                    activity.adapter.notifyDataSetChanged();
                } else if (activity.adapter.getItemCount() == 0) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, PageNotFound.class));
                } else {
                    activity.isLastPage = true;
                }
                activity.isLoading = false;
                activity.progressBar.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onFailure(Call<UpdateHistoryResponse> call, Throwable t) {
                view.showConnectionFailure(t.getMessage());
            }
        });
    }
}
