/*
 * Handles the reply to the login request sent from CallRequestDialog. A body with a true status
 * marks the OTP as sent, and a false status shows the server's message. A missing body or a
 * network failure shows "Connection failed". The listener is cast to Otp, so it must be an Otp
 * instance.
 */
package app.otp;

import com.alsavia.pragathi.Model.LoginResponse;
import com.alsavia.pragathi.Otp.Otp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpCheckCallback implements Callback<LoginResponse> {
    public final OtpPresenter.OtpView listener;

    public OtpCheckCallback(OtpPresenter presenter, OtpPresenter.OtpView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call,
                           Response<LoginResponse> response) {
        LoginResponse body = response.body();
        if (body != null) {
            if (body.getStatus()) {
                ((Otp) listener).otpSent = true;
            } else {
                ((Otp) listener).showError(body.getMessage());
            }
        } else {
            ((Otp) listener).showError("Connection failed");
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ((Otp) listener).showError("Connection failed");
    }
}
