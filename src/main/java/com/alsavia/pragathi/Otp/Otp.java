/*
 * Takes the OTP the user types and sends it to the server, or asks the server to send it again or
 * to call the number. onCreate reads the number from the intent, hides the resend row and starts a
 * 60-second countdown that ticks every second; the OtpCountdownTimer is built with this activity,
 * and onDestroy cancels it. Replies to verify and resend requests arrive asynchronously in
 * OtpVerifyCallback and OtpSendCallback. Both callbacks share the one presenter and are given this
 * activity as the OtpView.
 */
package com.alsavia.pragathi.Otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.otp.CallRequestDialog;
import app.otp.OtpCountdownTimer;
import app.otp.OtpPresenter;
import app.otp.OtpSendCallback;
import app.otp.OtpVerifyCallback;
import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.R;

/**
 * Checks the OTP sent to the number ("phone"): verify it, ask again once the 60-second countdown
 * has run out, or ask for it by a phone call.
 */
public class Otp extends AppCompatActivity implements OtpPresenter.OtpView {

    public String phone;
    public boolean otpSent;
    public View resendLayout;
    public TextView timerText;
    public EditText otpInput;
    /** The OTP's countdown, stopped when the screen goes. */
    public CountDownTimer countdown;
    public OtpPresenter presenter = new OtpPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, so the typed
        // code is not captured.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.phoneTV)).setText(phone);
        otpInput = findViewById(R.id.otpET);
        resendLayout = findViewById(R.id.resendLyt);
        timerText = findViewById(R.id.timerTV);
        resendLayout.setVisibility(View.GONE);
        // This is 60000 ms in 1000 ms steps, so there are 60 ticks. The started timer is kept so
        // that onDestroy can cancel it.
        countdown = new OtpCountdownTimer(this, 60000L, 1000L).start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks once the screen is gone. The countdown field is set in
        // onCreate, so this call relies on onCreate having run.
        countdown.cancel();
        super.onDestroy();
    }

    public void onClickVerify(View view) {
        // The input is trimmed, so a field holding only spaces counts as empty and is refused
        // before any request is made.
        String otp = otpInput.getText().toString().trim();
        if (otp.isEmpty()) {
            showError(getString(R.string.otp_empty));
            return;
        }
        // The argument 1 is passed to verifyOtp as it is. The reply is handled later, off this
        // call, by OtpVerifyCallback.
        ApiClient.getClient().create(ApiService.class).verifyOtp("YOUR_API_KEY", otp, phone, 1).enqueue(new OtpVerifyCallback(presenter, this));
    }

    public void onClickResend(View view) {
        // Asks for the code again for the same number, and OtpSendCallback handles the reply.
        ApiClient.getClient().create(ApiService.class).resendOtp("YOUR_API_KEY", phone).enqueue(new OtpSendCallback(presenter, this));
    }

    public void onClickCall(View view) {
        // The dialog receives this activity twice, once as its context and once as a further
        // argument, along with the number.
        new CallRequestDialog(this, phone, this).show();
    }

    /**
     * showError and showMessage both show a short toast; they differ only in name.
     */
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
