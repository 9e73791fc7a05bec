/*
 * Shows the trial message from resources, with one button to close and one to call the institute.
 * Calling opens the dialer with the institute number filled in, or shows a toast when no number
 * was given; either way the dialog closes. Back or a touch outside also closes it.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.pragathi.R;

public class PaymentAlertDialog extends Dialog {
    public Context context;
    public String instituteNumber;

    public PaymentAlertDialog(Context context, String instituteNumber) {
        super(context);
        this.context = context;
        this.instituteNumber = instituteNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_alert);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // FLAG_SECURE keeps the dialog's window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        TextView msgTV = findViewById(R.id.msgTV);
        msgTV.setText(context.getResources().getString(R.string.trial_msg));

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instituteNumber != null) {
                    // ACTION_DIAL only fills in the dialer and leaves placing the call to the
                    // user, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", instituteNumber, null));
                    context.startActivity(intent);
                } else Toast.makeText(context, "Institute number not provided!", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

}
