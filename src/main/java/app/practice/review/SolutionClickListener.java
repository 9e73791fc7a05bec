/*
 * Opens the solution for one wrong-answer row. A non-empty solution file name is shown in
 * PdfViewer under the heading "Solution", with is_practice set. Otherwise a SolutionDialog shows
 * the description and hint image, rendered as formulas when formula_status is 1, using the
 * adapter's bank mode.
 */
package app.practice.review;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Model.WrongAns_Result;

import app.practice.review.dialog.SolutionDialog;

public class SolutionClickListener implements View.OnClickListener {


    public final WrongAnswersAdapter adapter;
    public final WrongAns_Result result;

    public SolutionClickListener(WrongAnswersAdapter adapter, WrongAns_Result result) {

        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The null test comes first, so isEmpty is never called on null; both a null and an empty
        // name fall through to the dialog.
        if (result.getSolutionFile() != null && !result.getSolutionFile().isEmpty()) {
            Intent intent = new Intent(adapter.context, PdfViewer.class);
            intent.putExtra("file_name", result.getSolutionFile());
            intent.putExtra("heading", "Solution");
            intent.putExtra("is_practice", true);
            adapter.context.startActivity(intent);
        } else {
            Dialog solutionDialog = new SolutionDialog(adapter.context, result.getDescription(), result.getHintImage(), result.getFormula_status() == 1, adapter.bankMode);
            solutionDialog.show();

        }

    }
}
