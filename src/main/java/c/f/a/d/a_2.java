package c.f.a.d;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.R;

/**
 * The paid-user gate and the server-message dialog that screens call under this shrunk name.
 */
public class a_2 {

    /**
     * True for a paid user (payment_status 1); otherwise shows the payment alert, which offers to
     * call the institute, and returns false.
     */
    public static boolean f(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        if (prefs.getInt("payment_status", 0) == 1) {
            return true;
        }
        new PaymentAlertDialog(context, prefs.getString("insti_number", null)).show();
        return false;
    }

    /** Shows the server's message about a screen that can't go on; OK closes the screen. */
    public static void K(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> activity.finish()).show();
    }
}
