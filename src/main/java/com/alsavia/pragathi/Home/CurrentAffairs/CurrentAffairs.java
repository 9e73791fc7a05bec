/*
 * Loads the institute's current affairs for a window of dates ending today and shows them in a
 * vertical list. onCreate installs an empty adapter first, and the request's callback fills it
 * when the response arrives. A missing body or false status is handled as a connection failure,
 * and a null list opens the not-found page. In both cases this screen is closed first.
 */
package com.alsavia.pragathi.Home.CurrentAffairs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CurrentAffairAdapter;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.Current_Affairs_Response;
import com.alsavia.pragathi.Model.HomeCurrentAffairResult;
import com.alsavia.pragathi.PageNotFound;
import com.alsavia.pragathi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current affairs of the last 30 days. A row opens DailyEventsNews, as on the home screen.
 */
public class CurrentAffairs extends BaseActivity {

    public CurrentAffairAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);

        RecyclerView caRV = findViewById(R.id.caRV);
        caRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list starts empty and is filled in place from the response.
        adapter = new CurrentAffairAdapter(new ArrayList<>(), this, "");
        caRV.setAdapter(adapter);

        // Dates go out as yyyy-MM-dd with the US locale, so the digits stay ASCII whatever the
        // device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String secondDate = format.format(calendar.getTime());
        // secondDate is today; the calendar is then moved back 30 days for firstDate, and
        // Calendar.add rolls the month and year back when the window crosses them.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        String firstDate = format.format(calendar.getTime());
        // A missing institute id is sent as 0.
        int instituteId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);

        ApiClient.getClient().create(ApiService.class).getCurrentAffairs("YOUR_API_KEY", firstDate, secondDate, instituteId)
                .enqueue(new Callback<Current_Affairs_Response>() {
                    @Override
                    public void onResponse(Call<Current_Affairs_Response> call, Response<Current_Affairs_Response> response) {
                        Current_Affairs_Response body = response.body();
                        if (body == null || !body.isStatus()) {
                            // Passing null as the Throwable reuses the failure path, which never
                            // reads it.
                            onFailure(call, null);
                            return;
                        }
                        List<HomeCurrentAffairResult> items = body.getCurrentAffairs();
                        // A true status with no list goes to the not-found page rather than
                        // showing an empty list.
                        if (items == null) {
                            // finish() comes before startActivity so the error page replaces this
                            // screen and Back does not return here.
                            finish();
                            startActivity(new Intent(CurrentAffairs.this, PageNotFound.class));
                            return;
                        }
                        // Rows are appended to the adapter's own list, and the spinner is hidden
                        // only once data has arrived.
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.progressView).setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Current_Affairs_Response> call, Throwable t) {
                        finish();
                        startActivity(new Intent(CurrentAffairs.this, ConnectionFail.class));
                    }
                });
    }

    public void onClickHome(View view) {
        finish();
    }
}
