/*
 * Opens a note's PDF in PdfViewer, passing its file name and heading, for users whose stored
 * payment status is 1. Any other user gets a payment dialog carrying the stored institute number.
 */
package app.notes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.payment.PaymentAlertDialog;

import com.alsavia.pragathi.Home.Subjects.PdfViewer;

public class NotePdfListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;

    public NotePdfListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences id = adapter.context.getSharedPreferences("user_and_institute_id", 0);

        // A missing payment_status key reads as 0, so a user with no stored status is treated as
        // unpaid.
        if (id.getInt("payment_status", 0) == 1) {
            adapter.filter = adapter.notes.get(position).getFile_name();
            adapter.sortOrder = adapter.notes.get(position).getHeading();
            Intent intent = new Intent(adapter.context, PdfViewer.class);
            intent.putExtra("file_name", adapter.filter);
            intent.putExtra("heading", adapter.sortOrder);
            adapter.context.startActivity(intent);
        } else {
            // This is null when the key is absent, and the dialog receives it as is.
            String insti_number = id.getString("insti_number", null);

            PaymentAlertDialog dialog = new PaymentAlertDialog(adapter.context, insti_number);
            dialog.show();
        }
    }
}
