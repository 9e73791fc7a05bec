/*
 * Base for screens that show one server list. onCreate sets the secure flag, reads the stored ids,
 * wires the adapter to the list and builds api, then calls load, so a subclass's load can use api,
 * userId and instituteId. A subclass passes its call to show, which enqueues it. A page with items
 * goes to shown; a page whose item list is null goes to none. A null body, a false status or a
 * network error closes the screen and opens ConnectionFail. Subclasses may override layout, none
 * and shown.
 */
package app.sidemenu.details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.InfoResponse;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen that shows the rows of one server call: none opens PageNotFound, a failed call
 * ConnectionFail. Home finishes it.
 */
public abstract class InfoList extends BaseActivity {

    public CircularProgressBar progressBar;
    public InfoAdapter adapter = new InfoAdapter();
    public ApiService api;
    /**
     * Both ids are 0 when nothing has been stored.
     */
    public int userId, instituteId;

    /** The screen's layout: a list "infoRV" under a spinner. */
    public int layout() {
        return R.layout.activity_info_list;
    }

    /** The title string of the screen. */
    public abstract int title();

    /** Makes the screen's first call. */
    public abstract void load();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // FLAG_SECURE keeps this screen out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = prefs.getInt("user_id", 0);
        instituteId = prefs.getInt("institute_id", 0);
        ((TextView) findViewById(R.id.titleTV)).setText(title());
        progressBar = findViewById(R.id.circularProgressBar);
        RecyclerView list = findViewById(R.id.infoRV);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        api = ApiClient.getClient().create(ApiService.class);
        // load runs last because it relies on api and the ids set above.
        load();
    }

    /** Shows the rows of call in place of the rows shown. */
    public <T extends InfoResponse> void show(Call<T> call) {
        progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (body == null || !body.getStatus()) {
                    // A missing body or a false status is routed to onFailure, so it is handled
                    // exactly like a network error.
                    onFailure(call, new IllegalStateException(response.message()));
                } else {
                    progressBar.setVisibility(View.GONE);
                    // Only a null list counts as no rows; an empty list still goes to shown and
                    // leaves the list blank.
                    if (body.getInfoItems() == null) {
                        none();
                    } else {
                        shown(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                // This screen finishes instead of waiting for a result, so leaving ConnectionFail
                // does not come back here.
                finish();
                startActivity(new Intent(InfoList.this, ConnectionFail.class));
            }
        });
    }

    /** A call with no rows. */
    public void none() {
        finish();
        startActivity(new Intent(this, PageNotFound.class));
    }

    /** Puts the rows of a page on the list. */
    public void shown(InfoResponse page) {
        // The adapter takes the page's own list, so a new page replaces the shown rows instead of
        // adding to them.
        adapter.items = page.getInfoItems();
        adapter.notifyDataSetChanged();
    }

    public void onClickHome(View view) {
        finish();
    }
}
