package c.f.a.d;

import android.content.Context;
import android.content.SharedPreferences;

import app.payment.PaymentAlertDialog;

/**
 * The paid-user gate that screens call under this shrunk name.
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
}
