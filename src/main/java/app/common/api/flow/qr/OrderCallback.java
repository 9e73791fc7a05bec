/*
 * Handles the order reply for OrderBook. A present body with a true status shows the server's
 * message in a toast and finishes the screen. Any other outcome leaves the form open and calls
 * showError.
 */
package app.common.api.flow.qr;

import android.widget.Toast;

import com.alsavia.pragathi.Home.QR.OrderBook;
import com.alsavia.pragathi.Model.OtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A placed order shows the server's message and closes the form; otherwise the form shows the error.
 */
public class OrderCallback implements Callback<OtpResponse> {

    public final OrderBook activity;

    public OrderCallback(OrderPresenter presenter, OrderBook activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse body = response.body();
        if (body != null && body.getStatus()) {
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // With no body the HTTP reason phrase is shown; with a false status the server's own
            // message is shown.
            activity.showError(body == null ? response.message() : body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable error) {
        // Network failures show a fixed text rather than the throwable's message.
        activity.showError("Connection failed");
    }
}
