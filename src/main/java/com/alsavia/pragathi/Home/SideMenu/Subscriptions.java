/*
 * Shows the stored institute number, then fetches the home data from the bank or the
 * current-affairs endpoint, depending on isBank. Of that data it reads only the payment status and
 * the expiry date. A payment status of 1 shows subscribed; any other value shows not subscribed
 * and leaves the expiry line blank. A null body or a false status is handled like a network
 * failure: the screen closes and ConnectionFail opens. The call button dials the number read in
 * onCreate.
 */
package com.alsavia.pragathi.Home.SideMenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.Model.HomeResponse;
import com.alsavia.pragathi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's subscription as the server reports it with the home data (PSC, or bank with
 * "isBank"): subscribed or not, and until when; the institute's number to call about it.
 */
public class Subscriptions extends BaseActivity {

    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        phone = prefs.getString("insti_number", null);
        ((TextView) findViewById(R.id.phoneTV)).setText(phone);
        CircularProgressBar progressBar = findViewById(R.id.circularProgressBar);
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Missing ids default to 0 and are sent as they are.
        int userId = prefs.getInt("user_id", 0), instituteId = prefs.getInt("institute_id", 0);
        (getIntent().getBooleanExtra("isBank", false) ? api.getBankHomeData("YOUR_API_KEY", userId, instituteId)
                : api.getCurrentAffairsHome("YOUR_API_KEY", userId, instituteId)).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                HomeResponse body = response.body();
                // The progress bar is left showing on this path because the screen closes anyway.
                if (body == null || !body.getStatus()) {
                    onFailure(call, new IllegalStateException(response.message()));
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Only exactly 1 counts as paid.
                boolean paid = body.getPayment_status() == 1;
                ((TextView) findViewById(R.id.statusTV)).setText(paid ? R.string.subscribed : R.string.not_subscribed);
                ((TextView) findViewById(R.id.expiryTV)).setText(paid && !TextUtils.isEmpty(body.getExpiry_date())
                        ? getString(R.string.valid_till, body.getExpiry_date()) : "");
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable error) {
                finish();
                startActivity(new Intent(Subscriptions.this, ConnectionFail.class));
            }
        });
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call.
     */
    public void onClickCall(View view) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void onClickHome(View view) {
        finish();
    }
}
