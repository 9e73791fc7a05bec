/*
 * Registers a book for the user by sending registerBook the typed serial number, the stored user
 * and institute ids and a fixed 13. SerialCallback passes the reply to SerialPresenter, with this
 * activity as its view. Failures come back to onSubmitFailed. In maintenance mode it leaves for
 * the ConnectionFail screen; otherwise it shows the message and hides the spinner.
 */
package com.alsavia.pragathi.Home.QR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import app.remote.ApiClient;
import app.remote.ApiService;
import app.common.api.flow.qr.SerialCallback;
import app.common.api.flow.qr.SerialPresenter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.ConnectionFail;
import com.alsavia.pragathi.R;

public class QRSerialNumber extends BaseActivity implements SerialPresenter.SerialView {

    public CircularProgressBar progressBar;
    public EditText serialNumberET;
    public int subId;

    public void onSubmitFailed(String errorMessage, boolean isMaintenanceMode) {
        // In maintenance mode this screen closes before ConnectionFail opens with isMaintenance
        // true, so back does not return to the form.
        if (isMaintenanceMode) {
            finish();
            startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenanceMode));
        } else {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickSubmit(View view) {
        // Only emptiness is checked, so any non-empty text, even spaces, is sent as the serial.
        // The ids read below default to 0 when nothing is stored.
        if (serialNumberET.getText().length() > 0) {
            SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
            int userId = preferences.getInt("user_id", 0);
            int instituteId = preferences.getInt("institute_id", 0);
            SerialPresenter serialPresenter = new SerialPresenter();
            ApiClient.getClient().create(ApiService.class)
                    .registerBook("YOUR_API_KEY", userId, instituteId, serialNumberET.getText().toString(), 13)
                    .enqueue(new SerialCallback(serialPresenter, this));
            // The spinner is shown after the request is enqueued, and onSubmitFailed hides it
            // again after an ordinary error.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Enter serial number of your book", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_serial_number);
        progressBar = findViewById(R.id.progress);
        serialNumberET = findViewById(R.id.serialET);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        subId = getIntent().getIntExtra("subId", 0);
        // Clips the bottom image to its outline, so the shape of its background also bounds the
        // drawn image.
        findViewById(R.id.bottomImg).setClipToOutline(true);
    }
}
