/*
 * Asks the user to confirm their phone number before a login request is sent. The text shows the
 * number through a format string. Confirming enqueues an API logIn call for the number and
 * dismisses the dialog at once, so the result reaches the OTP screen only through OtpCheckCallback
 * and the listener. Closing with the close button sends nothing.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.remote.ApiClient;
import app.remote.ApiService;

import com.alsavia.pragathi.R;

public class CallRequestDialog extends Dialog {
    public OtpPresenter presenter;
    public Context context;
    public String phoneNumber;
    public OtpPresenter.OtpView listener;

    public CallRequestDialog(Context context, String phoneNumber, OtpPresenter.OtpView listener) {
        super(context);
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_request_dialog);

        // A new presenter is made each time the dialog is created and is handed to the callback.
        presenter = new OtpPresenter();

        ImageButton close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView text = findViewById(R.id.text1);
        text.setText(String.format(context.getResources().getString(R.string.txt_verify_number), phoneNumber));

        Button confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enqueue runs the call asynchronously, so the dismiss below does not wait for a
                // response.
                ApiClient.getClient().create(ApiService.class)
                        .logIn("YOUR_API_KEY", phoneNumber)
                        .enqueue(new OtpCheckCallback(presenter, listener));
                dismiss();
            }
        });
    }

}
