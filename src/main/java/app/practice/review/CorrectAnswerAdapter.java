/*
 * Binds a list of reviewed questions to rows of the unanswered_item layout, one row per entry,
 * numbered from 1. Each row shows the question, options and answer either in math views (formula
 * status 1) or in HTML-parsed text views, and hides the other set. Question-bank mode adds a fifth
 * option row, swaps the answer label to "E." and picks a different image folder. Rows also show
 * wrong, right, repeated and skipped counts, load a question image with Picasso, and expose a hint
 * area that opens a HintClickListener built from this adapter and the row's item. The list is a
 * public field, so whoever replaces it must call notifyDataSetChanged for rows to refresh.
 */
package app.practice.review;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.CorrectAns_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import app.util.ViewFactory;
import katex.hourglass.in.mathlib.MathView;

public class CorrectAnswerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Chosen once at construction; it decides whether the fifth option is shown, how the answer
     * and fifth option are labelled, and which upload folder question images come from.
     */
    public final boolean isQuestionBank;
    /**
     * Must not be null, because getItemCount reads its size on every layout pass.
     */
    public ArrayList<CorrectAns_Result> correctAns_results;

    /**
     * Keeps the given list reference as it is, so changes made to that list by its owner show up
     * after a refresh.
     */
    public CorrectAnswerAdapter(ArrayList<CorrectAns_Result> correctAns_results , Context context, boolean isQuestionBank) {
        this.correctAns_results = correctAns_results;
        this.context = context;
        this.isQuestionBank = isQuestionBank;
    }
    @Override
    public int getItemCount() {
        // Read live, so swapping or changing the list without notifying the adapter leaves the
        // shown rows out of step with the count.
        return correctAns_results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates UnansweredViewHolder, so this cast holds for every
        // row.
        UnansweredViewHolder unansweredViewHolder = (UnansweredViewHolder) holder;
        CorrectAns_Result correctAns_result = correctAns_results.get(position);

        // Position is zero-based, so the first row shows "1. " and position 9 shows "10. ".
        unansweredViewHolder.questionNo.setText((position + 1) + ". ");
        unansweredViewHolder.wrong.setText(String.valueOf(correctAns_result.getWrong()));
        unansweredViewHolder.right.setText(String.valueOf(correctAns_result.getCorrect()));
        unansweredViewHolder.repeated.setText(String.valueOf(correctAns_result.getCount()));
        unansweredViewHolder.skipped.setText(String.valueOf(correctAns_result.getSkip()));

        // A status of exactly 1 selects the math views; any other value, including 0, falls
        // through to the text views.
        if (correctAns_result.getFormula_status() == 1) {
            unansweredViewHolder.mathQuestion.setVisibility(View.VISIBLE);
            unansweredViewHolder.mathOption1.setVisibility(View.VISIBLE);
            unansweredViewHolder.mathOption2.setVisibility(View.VISIBLE);
            unansweredViewHolder.mathOption3.setVisibility(View.VISIBLE);
            unansweredViewHolder.mathOption4.setVisibility(View.VISIBLE);
            // Both view sets have their visibility set on every bind because holders are recycled;
            // without this, a row reused from a formula question would keep its math views next to
            // the text views.
            unansweredViewHolder.mathOption5.setVisibility(isQuestionBank ? View.VISIBLE : View.GONE);

            unansweredViewHolder.question.setVisibility(View.GONE);
            unansweredViewHolder.option1.setVisibility(View.GONE);
            unansweredViewHolder.option2.setVisibility(View.GONE);
            unansweredViewHolder.option3.setVisibility(View.GONE);
            unansweredViewHolder.option5.setVisibility(View.GONE);
            unansweredViewHolder.option4.setVisibility(View.GONE);

            // Math views get the raw strings with no HTML parsing, unlike the text branch below.
            unansweredViewHolder.mathQuestion.setDisplayText(correctAns_result.getQuestion());
            unansweredViewHolder.mathOption1.setDisplayText(ViewFactory.newBuilder("A. ").append(correctAns_result.getOption1()).toString());
            unansweredViewHolder.mathOption2.setDisplayText(ViewFactory.newBuilder("B. ").append(correctAns_result.getOption2()).toString());
            // Each option is prefixed with its letter label, so for option text "x^2" the view
            // receives "C. x^2".
            unansweredViewHolder.mathOption3.setDisplayText(ViewFactory.newBuilder("C. ").append(correctAns_result.getOption3()).toString());
            // In question-bank mode the answer row is labelled "E." and the fifth option takes "D."
            unansweredViewHolder.mathOption4.setDisplayText((isQuestionBank ? "E. " : "D. ") + correctAns_result.getAnswer());

            // The fifth math view is only given text in bank mode; otherwise it is GONE, so
            // leftover text from a recycled row is never seen.
            if (isQuestionBank) {
                unansweredViewHolder.mathOption5.setDisplayText(ViewFactory.newBuilder("D. ").append(correctAns_result.getOption5()).toString());
            }
        } else {
            unansweredViewHolder.mathQuestion.setVisibility(View.GONE);
            unansweredViewHolder.mathOption1.setVisibility(View.GONE);
            unansweredViewHolder.mathOption2.setVisibility(View.GONE);
            unansweredViewHolder.mathOption3.setVisibility(View.GONE);
            unansweredViewHolder.mathOption4.setVisibility(View.GONE);
            unansweredViewHolder.mathOption5.setVisibility(View.GONE);

            unansweredViewHolder.question.setVisibility(View.VISIBLE);
            unansweredViewHolder.option1.setVisibility(View.VISIBLE);
            unansweredViewHolder.option2.setVisibility(View.VISIBLE);
            unansweredViewHolder.option3.setVisibility(View.VISIBLE);
            unansweredViewHolder.option4.setVisibility(View.VISIBLE);
            unansweredViewHolder.option5.setVisibility(isQuestionBank ? View.VISIBLE : View.GONE);

            // The flag-taking fromHtml overload exists from API 24 (N); older devices use the
            // single-argument form, so both branches set the same fields with the same labels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The question keeps the Spanned result, so its HTML styling stays, while the
                // options below are turned into plain strings by toString and lose their spans.
                unansweredViewHolder.question.setText(Html.fromHtml(correctAns_result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                unansweredViewHolder.option1.setText(ViewFactory.newBuilder("A. ").append(Html.fromHtml(correctAns_result.getOption1(), Html.FROM_HTML_MODE_COMPACT)).toString());
                unansweredViewHolder.option2.setText(ViewFactory.newBuilder("B. ").append(Html.fromHtml(correctAns_result.getOption2(), Html.FROM_HTML_MODE_COMPACT)).toString());
                unansweredViewHolder.option3.setText(ViewFactory.newBuilder("C. ").append(Html.fromHtml(correctAns_result.getOption3(), Html.FROM_HTML_MODE_COMPACT)).toString());
                // Concatenating the Spanned with the label also yields a plain string, so the
                // answer row shows no HTML styling either.
                unansweredViewHolder.option4.setText((isQuestionBank ? "E. " : "D. ") + Html.fromHtml(correctAns_result.getAnswer(), Html.FROM_HTML_MODE_COMPACT));

                if (isQuestionBank) {
                    unansweredViewHolder.option5.setText(ViewFactory.newBuilder("D. ").append(Html.fromHtml(correctAns_result.getOption5(), Html.FROM_HTML_MODE_COMPACT)).toString());
                }
            } else {
                unansweredViewHolder.question.setText(Html.fromHtml(correctAns_result.getQuestion()));
                unansweredViewHolder.option1.setText(ViewFactory.newBuilder("A. ").append(Html.fromHtml(correctAns_result.getOption1())).toString());
                unansweredViewHolder.option2.setText(ViewFactory.newBuilder("B. ").append(Html.fromHtml(correctAns_result.getOption2())).toString());
                unansweredViewHolder.option3.setText(ViewFactory.newBuilder("C. ").append(Html.fromHtml(correctAns_result.getOption3())).toString());
                unansweredViewHolder.option4.setText((isQuestionBank ? "E. " : "D. ") + Html.fromHtml(correctAns_result.getAnswer()));

                if (isQuestionBank) {
                    unansweredViewHolder.option5.setText(ViewFactory.newBuilder("D. ").append(Html.fromHtml(correctAns_result.getOption5())).toString());
                }
            }
        }

        // An image is shown only for a non-null, non-empty file name, which is appended to a base
        // path chosen by isQuestionBank.
        if (correctAns_result.getImage() != null && correctAns_result.getImage().length() > 0) {
            unansweredViewHolder.questionImage.setVisibility(View.VISIBLE);
            String imagePath = isQuestionBank ? "https://learning-portal.example/my/uploads/bank_question/" : "https://learning-portal.example/my/uploads/question/";
            // Picasso fetches the image in the background and fills the view later; passing a null
            // callback means the adapter gets no success or error notice.
            Picasso.get().load(imagePath + correctAns_result.getImage()).into(unansweredViewHolder.questionImage, null);
        } else {
            // Hiding the view in the else branch stops a recycled row from showing the previous
            // question's image.
            unansweredViewHolder.questionImage.setVisibility(View.GONE);
        }

        // The hint area is shown only when a solution file, a description or a hint image exists
        unansweredViewHolder.hintLayout.setVisibility(
                (correctAns_result.getSolutionFile() != null && !correctAns_result.getSolutionFile().isEmpty()) ||
                        (correctAns_result.getDescription() != null && correctAns_result.getDescription().length() > 0) ||
                        (correctAns_result.getHintImage() != null && correctAns_result.getHintImage().length() > 0)
                        ? View.VISIBLE : View.GONE
        );

        // Set on every bind with the current item so a recycled row never opens a previous item's
        // hint, and it is attached even while the hint area is hidden.
        unansweredViewHolder.hintLayout.setOnClickListener(new HintClickListener(this, correctAns_result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, which is why onBindViewHolder can
        // cast without checking.
        View view = ViewFactory.inflate(parent, R.layout.unanswered_item, parent, false);
        return new UnansweredViewHolder(view);
    }

    /**
     * Looks each child view up once per created row so binding only sets values and visibility.
     */
    public class UnansweredViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNo , question , option1 , option2 , option3 , option4 , option5;
        public RelativeLayout  hintLayout;
        public TextView repeated, right, wrong, skipped;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4,mathOption5;
        public ImageView option4Indicator;
        public ImageView questionImage;

        public UnansweredViewHolder(View itemView) {
            super(itemView);
            questionNo = itemView.findViewById(R.id.question_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option5 = itemView.findViewById(R.id.option5);
            option4 = itemView.findViewById(R.id.option4);
            hintLayout = itemView.findViewById(R.id.hintLyt);
            repeated = itemView.findViewById(R.id.repeated);
            right = itemView.findViewById(R.id.right);
            wrong = itemView.findViewById(R.id.wrong);
            skipped = itemView.findViewById(R.id.skipped);
            mathQuestion = itemView.findViewById(R.id.mathQuestion);
            questionImage = itemView.findViewById(R.id.qnImage);
            mathOption1 = itemView.findViewById(R.id.mathOption1);
            mathOption2 = itemView.findViewById(R.id.mathOption2);
            mathOption3 = itemView.findViewById(R.id.mathOption3);
            mathOption4 = itemView.findViewById(R.id.mathOption4);
            mathOption5 = itemView.findViewById(R.id.mathOption5);
            option4Indicator = itemView.findViewById(R.id.option4Indicator);

            // Made visible once at creation and never changed in onBindViewHolder, so every row
            // shows this indicator beside option4, which holds the answer.
            option4Indicator.setVisibility(View.VISIBLE);
        }
    }

}
