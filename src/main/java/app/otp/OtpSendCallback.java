/*
 * Handles the reply to an OTP send request. On success it marks the OTP as sent, hides the resend
 * option and starts a 60-second OtpCountdownTimer that ticks each second. Otherwise it shows the
 * server's message, or "Connection failed" when there is no body or the request fails.
 */
package app.otp;

import android.view.View;

import com.alsavia.pragathi.Model.LoginResponse;
import com.alsavia.pragathi.Otp.Otp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpSendCallback implements Callback<LoginResponse> {
    public final OtpPresenter.OtpView listener;

    public OtpSendCallback(OtpPresenter presenter, OtpPresenter.OtpView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call,
                           Response<LoginResponse> response) {
        LoginResponse body = response.body();
        if (body != null) {
            if (body.getStatus()) {
                Otp otp = (Otp) listener;
                otp.otpSent = true;
                otp.resendLayout.setVisibility(View.GONE);
                // start returns the timer itself, so otp.countdown holds the running timer and can
                // be cancelled through it.
                otp.countdown = new OtpCountdownTimer(otp, 60000L, 1000L).start();
            } else {
                ((Otp) listener).showMessage(body.getMessage());
            }
        } else {
            ((Otp) listener).showMessage("Connection failed");
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ((Otp) listener).showMessage("Connection failed");
    }
}
