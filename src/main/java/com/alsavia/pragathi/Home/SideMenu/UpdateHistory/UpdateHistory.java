/*
 * Shows a paged list of update-history entries. onCreate builds an empty UpdateHistoryAdapter and
 * asks UpdateHistoryPresenter for page 0, passing this activity as the presenter's view. A scroll
 * listener then requests the next page whenever the end of the loaded list comes into view, gated
 * by the page counter and the isLoading and isLastPage flags. A connection failure replaces this
 * screen with ConnectionFail. A type-9 broadcast whose token differs from the stored one ends the
 * session, and the receiver is only registered between onResume and onPause.
 */
package com.alsavia.pragathi.Home.SideMenu.UpdateHistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sidemenu.history.UpdateHistoryAdapter;
import app.sidemenu.history.UpdateHistoryPresenter;
import app.util.CommonUtils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

public class UpdateHistory extends BaseActivity implements UpdateHistoryPresenter.View {

    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public UpdateHistoryAdapter adapter;

    public UpdateHistoryPresenter presenter;
    /**
     * Zero-based page index. It is incremented before each further request, so requests go out for
     * pages 0, 1, 2 and so on.
     */
    public int page = 0;

    /**
     * While true, the scroll listener sends no new request, so one scroll gesture cannot queue
     * several fetches.
     */
    public boolean isLoading = false;
    /**
     * Once true, the scroll listener stops asking for more pages.
     */
    public boolean isLastPage = false;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Type 9: the stored session token may have changed
            if (intent.hasExtra("type") && intent.getIntExtra("type", 0) == 9) {
                // The token is read from the broadcast. An absent extra is null and always counts
                // as a mismatch.
                String token = intent.getStringExtra("token");
                SharedPreferences uidPreference = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                // The empty-string default keeps current non-null, so equals never throws. An
                // absent stored token only matches an empty broadcast token.
                String current = uidPreference.getString("token", "");
                if (!current.equals(token)) {
                    onSessionExpired(true);
                }
            }
        }
    };

    @Override
    public void registerTaskReceiver() {
        CommonUtils.registerReceiver("task", LocalBroadcastManager.getInstance(this), receiver);
    }

    @Override
    public void unregisterTaskReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView updatesRV = findViewById(R.id.updatesRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        updatesRV.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, so nothing is shown until the first page arrives.
        adapter = new UpdateHistoryAdapter(this, new ArrayList<>());
        updatesRV.setAdapter(adapter);

        presenter = new UpdateHistoryPresenter();
        // The spinner is shown before the first request; showConnectionFailure hides it on
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        presenter.fetchUpdates(this, page);

        // Request the next page once the end of the list is reached
        updatesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isLoading && !isLastPage) {
                    int visibleItemCount = UpdateHistory.this.layoutManager.getChildCount();
                    int totalItemCount = UpdateHistory.this.layoutManager.getItemCount();
                    int firstVisibleItemPosition = UpdateHistory.this.layoutManager.findFirstVisibleItemPosition();
                    // Example: with 10 items loaded, the first visible position at 3 and 7 rows on
                    // screen, 3 + 7 = 10 ≥ 10, so page 1 is requested. The
                    // firstVisibleItemPosition >= 0 check rules out the -1 (NO_POSITION) returned
                    // when no item is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                        page++;
                        presenter.fetchUpdates(UpdateHistory.this, page);
                        // Set right after the request, so later scroll events are ignored until
                        // the flag is cleared again.
                        isLoading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void showConnectionFailure(String message) {
        progressBar.setVisibility(View.GONE);
        // Finishing before starting ConnectionFail removes this screen from the back stack, so
        // going back from the failure screen does not return here.
        finish();
        startActivity(new Intent(UpdateHistory.this, ConnectionFail.class));
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause stops the receiver from running while another activity is in
        // front.
        unregisterTaskReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTaskReceiver();
    }

}
