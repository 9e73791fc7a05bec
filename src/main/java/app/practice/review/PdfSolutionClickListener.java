/*
 * Opens the solution for one row of the unanswered-question list. When the item names a solution
 * file, the PDF viewer activity is started with that file and a "Solution" heading. Otherwise a
 * SolutionDialog is shown with the item's description and hint image, rendered as math when
 * formula status is 1, and with the adapter's bank mode.
 */
package app.practice.review;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Model.UnAnswered_Result;

import app.practice.review.dialog.SolutionDialog;

public class PdfSolutionClickListener implements View.OnClickListener {
    /**
     * Supplies the context used to start activities and dialogs, and the bankMode flag.
     */
    public final UnAnsweredAdapter owner;
    public final UnAnswered_Result result;

    public PdfSolutionClickListener(UnAnsweredAdapter owner, UnAnswered_Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog;
        // A solution file opens in the PDF viewer; otherwise the hint is shown in a dialog
        if (result.getSolutionFile() != null && !result.getSolutionFile().isEmpty()) {
            Intent intent = new Intent(owner.context, PdfViewer.class);
            intent.putExtra("file_name", result.getSolutionFile());
            intent.putExtra("heading", "Solution");
            // Marks the viewer launch as coming from practice review, alongside the file name and
            // heading extras.
            intent.putExtra("is_practice", true);
            owner.context.startActivity(intent);
            return;
        }
        // Only a formula status of exactly 1 asks the dialog to render as math; any other value is
        // passed as false.
        dialog = new SolutionDialog(owner.context, result.getDescription(), result.getHintImage(), result.getFormula_status() == 1, owner.bankMode);
        dialog.show();
    }
}
