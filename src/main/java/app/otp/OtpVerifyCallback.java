/*
 * Handles the reply to OTP verification. On success it saves the user and institute ids, plus the
 * token for a login, in the user_and_institute_id preferences that the home code also reads. It
 * then asks Firebase for a messaging token to upload, opens OtpVerified and finishes the OTP
 * screen. A false status shows the server's message, a missing body shows "Something went wrong!",
 * and a network failure shows "Connection Fail".
 */
package app.otp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.alsavia.pragathi.Model.OtpResponse;
import com.alsavia.pragathi.Otp.Otp;
import com.alsavia.pragathi.OtpVerified.OtpVerified;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyCallback implements Callback<OtpResponse> {
    public final OtpPresenter.OtpView listener;

    public OtpVerifyCallback(OtpPresenter presenter, OtpPresenter.OtpView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OtpResponse> call,
                           Response<OtpResponse> response) {
        OtpResponse body = response.body();
        if (body != null) {
            if (body.getStatus()) {
                // The action is compared ignoring case; any other action counts as not a login, so
                // no token is stored.
                boolean isLogin = body.getAction().equalsIgnoreCase("login");
                Otp otp = (Otp) listener;
                int id = body.getId();
                int instituteId = body.getInstitute_id();
                SharedPreferences.Editor editor = otp.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit();
                editor.putInt("user_id", id);
                editor.putInt("institute_id", instituteId);
                if (isLogin) {
                    editor.putString("token", body.getToken());
                }
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next screen already sees the new ids.
                editor.apply();
                // The token arrives asynchronously, and FcmTokenListener uploads it under this
                // user id.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(otp, id));
                Intent intent = new Intent(otp, OtpVerified.class);
                intent.putExtra("isLogin", isLogin);
                intent.putExtra("id", body.getId());
                intent.putExtra("institute_id", body.getInstitute_id());
                otp.startActivity(intent);
                // Finishing removes the OTP screen, so pressing back from OtpVerified does not
                // return to it.
                otp.finish();
            } else {
                ((Otp) listener).showMessage(body.getMessage());
            }
        } else {
            ((Otp) listener).showMessage("Something went wrong!");
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((Otp) listener).showMessage("Connection Fail");
    }
}
