package app.common.api.flow.qr;

import android.widget.Toast;

import com.alsavia.pragathi.Home.QR.QRSerialNumber;
import com.alsavia.pragathi.Model.OtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A registered serial shows the server's message and closes the screen. A refused one shows the
 * message; an answer without a body means the server is under maintenance.
 */
public class SerialCallback implements Callback<OtpResponse> {

    public final QRSerialNumber activity;

    public SerialCallback(SerialPresenter presenter, QRSerialNumber activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse body = response.body();
        if (body != null && body.getStatus()) {
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.onSubmitFailed(body == null ? response.message() : body.getMessage(), body == null);
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable error) {
        activity.onSubmitFailed("Connection failed", false);
    }
}
