/*
 * Handles a tap on a material row by reading payment_status from the user_and_institute_id
 * preferences. When the status equals 1, it records the row's file and title on the adapter and
 * opens PdfViewer with them plus the adapter's special and isText flags. Any other status,
 * including a missing key read as 0, shows PaymentAlertDialog with the stored insti_number.
 */
package app.study.material;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import app.payment.PaymentAlertDialog;

public class PdfClickListener implements View.OnClickListener {

    public final StudyMaterialAdapter adapter;
    public final int position;

    public PdfClickListener(StudyMaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Only paid users may open the material; others get the payment dialog
        if (preferences.getInt("payment_status",0)==1) {
            // Stored on the adapter as well as sent in the intent, so the last opened file and
            // title can also be read from the adapter.
            adapter.selectedFile = adapter.materials.get(position).getFile();
            adapter.selectedTitle = adapter.materials.get(position).getTitle();
            Intent intent = new Intent(adapter.context, PdfViewer.class);
            intent.putExtra("file_name", adapter.selectedFile);
            intent.putExtra("heading", adapter.selectedTitle);
            intent.putExtra("is_study", true);
            intent.putExtra("special", adapter.special);
            intent.putExtra("is_text", adapter.isText);
            adapter.context.startActivity(intent);
        }else {
            // Null when no number has been saved; it is passed to the dialog unchanged.
            String number=preferences.getString("insti_number",null);
            new PaymentAlertDialog(adapter.context,number).show();
        }
    }
}
