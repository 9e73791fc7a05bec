package app.practice.review;

import android.content.Intent;
import android.view.View;

import com.alsavia.pragathi.Home.Subjects.PdfViewer;
import com.alsavia.pragathi.Model.CorrectAns_Result;

import app.practice.review.dialog.SolutionDialog;

/**
 * Opens a correctly answered question's solution, as PdfSolutionClickListener does for an
 * unanswered one: its PDF when there is one, else the description and hint image.
 */
public class HintClickListener implements View.OnClickListener {
    public final CorrectAnswerAdapter owner;
    public final CorrectAns_Result result;

    public HintClickListener(CorrectAnswerAdapter owner, CorrectAns_Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        if (result.getSolutionFile() != null && !result.getSolutionFile().isEmpty()) {
            owner.context.startActivity(new Intent(owner.context, PdfViewer.class).putExtra("file_name", result.getSolutionFile())
                    .putExtra("heading", "Solution").putExtra("is_practice", true));
        } else {
            new SolutionDialog(owner.context, result.getDescription(), result.getHintImage(), result.getFormula_status() == 1, owner.isQuestionBank).show();
        }
    }
}
