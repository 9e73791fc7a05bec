package app.common.core.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pragathi.R;

/**
 * Tells a user who was signed out that the session ended (the account signed in elsewhere).
 */
public class ExpiredUserDialog extends AlertDialog {

    public ExpiredUserDialog(Context context) {
        super(context);
        setTitle(R.string.session_ended);
        setMessage(context.getString(R.string.session_ended_msg));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
