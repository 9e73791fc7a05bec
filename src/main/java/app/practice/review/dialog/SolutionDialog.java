/*
 * Shows a question's solution in a dialog. The constructor only stores the four values, and
 * onCreate makes visible just the parts that have content. A non-empty description goes either to
 * the math view or, parsed as HTML, to the plain text view, chosen by isFormula. A non-empty hint
 * image name is appended to one of two upload folders, picked by bankMode, and loaded by Picasso.
 * The close button dismisses the dialog.
 */
package app.practice.review.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

/**
 * The solution of a question: its description, in math notation when the question is a formula,
 * and its hint image from the question or bank-question uploads.
 */
public class SolutionDialog extends Dialog {

    public final String description, hintImage;
    public final boolean isFormula, bankMode;

    public SolutionDialog(Context context, String description, String hintImage, boolean isFormula, boolean bankMode) {
        super(context);
        this.description = description;
        this.hintImage = hintImage;
        this.isFormula = isFormula;
        this.bankMode = bankMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_solution);
        // Null and empty descriptions are both skipped, so neither description view is made
        // visible.
        if (description != null && description.length() > 0) {
            if (isFormula) {
                MathView mathDescription = findViewById(R.id.mathDescription);
                mathDescription.setVisibility(View.VISIBLE);
                mathDescription.setDisplayText(description);
            } else {
                TextView descriptionView = findViewById(R.id.description);
                descriptionView.setVisibility(View.VISIBLE);
                // This two-argument fromHtml overload needs API 24 or later; the legacy mode
                // separates block elements with blank lines.
                descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
            }
        }
        if (hintImage != null && hintImage.length() > 0) {
            ImageView image = findViewById(R.id.image);
            image.setVisibility(View.VISIBLE);
            // The name is joined straight onto the folder path, so hintImage must be a bare file
            // name; for example, bankMode true with "a.png" loads a.png from the bank_question
            // folder.
            Picasso.get().load((bankMode ? "https://media.example/my/uploads/bank_question/"
                    : "https://media.example/my/uploads/question/") + hintImage).into(image);
        }
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
