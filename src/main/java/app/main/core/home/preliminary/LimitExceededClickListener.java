/*
 * Closes the given attempt-limit dialog when its button is tapped, and does nothing else.
 */
package app.main.core.home.preliminary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.pragathi.Home.Preliminary.PreliminarySubjects;

/**
 * The OK button of the attempt-limit dialog: it closes the dialog.
 */
public class LimitExceededClickListener implements View.OnClickListener {
    public final PreliminarySubjects screen;
    public final AlertDialog dialog;

    public LimitExceededClickListener(PreliminarySubjects screen, AlertDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is dismissed; the PreliminarySubjects screen underneath stays open.
        dialog.dismiss();
    }
}
