/*
 * Shows each unanswered question of a result as a RecyclerView row. Each row holds the question's
 * 1-based number, its repeated, correct, wrong and skipped counts, the question and options, an
 * optional image and a hint area. When formula_status is 1 the row uses MathView widgets,
 * otherwise HTML-parsed TextViews. The unused set is hidden on every bind because holders are
 * recycled. Bank mode adds a fifth option and changes the labels. UnAnsweredCallback replaces the
 * questions list and calls notifyDataSetChanged when the server reply arrives.
 */
package app.practice.review;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.UnAnswered_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

public class UnAnsweredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * UnAnsweredCallback replaces this list as a whole; getItemCount reads its size, so it must
     * not be null.
     */
    public ArrayList<UnAnswered_Result> questions;
    public Context context;
    /**
     * Bank mode shows option5 labelled D, moves the answer's label to E and loads images from the
     * bank question folder.
     */
    public boolean bankMode;

    public UnAnsweredAdapter(ArrayList<UnAnswered_Result> questions, Context context, boolean bankMode) {
        this.questions = questions;
        this.context = context;
        this.bankMode = bankMode;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UnAnsweredViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.unanswered_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UnAnsweredViewHolder holder = (UnAnsweredViewHolder) viewHolder;
        final UnAnswered_Result question = questions.get(i);
        // Position 0 is shown as "1. ".
        holder.questionNo.setText((i+1) + ". ");
        holder.repeatedText.setText(String.valueOf(question.getCount()));
        holder.correctText.setText(String.valueOf(question.getCorrect()));
        holder.wrongText.setText(String.valueOf(question.getWrong()));
        holder.skippedText.setText(String.valueOf(question.getSkip()));

        // Any formula_status other than 1 takes the plain text branch.
        if (question.getFormula_status() == 1) {

            holder.questionMath.setVisibility(View.VISIBLE);//question
            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);
            // The fifth math option shows only in bank mode; outside bank mode the view is hidden
            // and never given text.
            holder.mathOption5.setVisibility(bankMode ? View.VISIBLE : View.GONE);

            holder.questionText.setVisibility(View.GONE);
            holder.option1Text.setVisibility(View.GONE);
            holder.option2Text.setVisibility(View.GONE);
            holder.option3Text.setVisibility(View.GONE);
            holder.option5Text.setVisibility(View.GONE);
            holder.option4Text.setVisibility(View.GONE);

            holder.questionMath.setDisplayText(question.getQuestion());
            holder.mathOption1.setDisplayText(new StringBuilder("A. ").append(question.getOption1()).toString());
            holder.mathOption2.setDisplayText(new StringBuilder("B. ").append(question.getOption2()).toString());
            holder.mathOption3.setDisplayText(new StringBuilder("C. ").append(question.getOption3()).toString());
            // The fourth slot shows getAnswer, not an option4 value. It is labelled "D. " normally
            // and "E. " in bank mode, where option5 takes the D label instead.
            holder.mathOption4.setDisplayText((bankMode ? "E. " : "D. ") + question.getAnswer());
            if (bankMode) {
                holder.mathOption5.setDisplayText(new StringBuilder("D. ").append(question.getOption5()).toString());
            }

        } else {

            holder.questionMath.setVisibility(View.GONE);//Question
            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);
            holder.mathOption5.setVisibility(View.GONE);

            holder.questionText.setVisibility(View.VISIBLE);
            holder.option1Text.setVisibility(View.VISIBLE);
            holder.option2Text.setVisibility(View.VISIBLE);
            holder.option3Text.setVisibility(View.VISIBLE);
            holder.option5Text.setVisibility(bankMode ? View.VISIBLE : View.GONE);
            holder.option4Text.setVisibility(View.VISIBLE);

            // Html.fromHtml with a mode flag is available from API 24 (N), and older devices use
            // the single-argument form. Both branches set the same texts and labels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                // The parsed Spanned is appended to a StringBuilder and turned into a String, so
                // options show only the characters and not the HTML styling. The question above
                // keeps its spans.
                holder.option1Text.setText(new StringBuilder("A. ").append(Html.fromHtml(question.getOption1(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option2Text.setText(new StringBuilder("B. ").append(Html.fromHtml(question.getOption2(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option3Text.setText(new StringBuilder("C. ").append(Html.fromHtml(question.getOption3(), Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option4Text.setText((bankMode ? "E. " : "D. ") + Html.fromHtml(question.getAnswer(), Html.FROM_HTML_MODE_COMPACT));
                if (bankMode) {
                    holder.option5Text.setText(new StringBuilder("D. ").append(Html.fromHtml(question.getOption5(), Html.FROM_HTML_MODE_COMPACT)).toString());
                }
            } else {
                holder.questionText.setText(Html.fromHtml(question.getQuestion()));
                holder.option1Text.setText(new StringBuilder("A. ").append(Html.fromHtml(question.getOption1())).toString());
                holder.option2Text.setText(new StringBuilder("B. ").append(Html.fromHtml(question.getOption2())).toString());
                holder.option3Text.setText(new StringBuilder("C. ").append(Html.fromHtml(question.getOption3())).toString());
                holder.option4Text.setText((bankMode ? "E. " : "D. ") + Html.fromHtml(question.getAnswer()));
                if (bankMode) {
                    holder.option5Text.setText(new StringBuilder("D. ").append(Html.fromHtml(question.getOption5())).toString());
                }
            }

        }

        // The image name is appended to one of two base paths picked by bank mode. A null or empty
        // name hides the image view, so a recycled row does not keep an earlier picture.
        if (question.getImage()!=null && question.getImage().length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load((bankMode ? "https://media.example/my/uploads/bank_question/" : "https://media.example/my/uploads/question/") + question.getImage())
                    .into(holder.questionImage, null);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }

        // Visible when any one of solution file, description or hint image is non-empty. && binds
        // tighter than ||, so each null check guards only its own isEmpty or length call.
        holder.hintLayout.setVisibility(question.getSolutionFile() != null && !question.getSolutionFile().isEmpty() || question.getDescription() != null && question.getDescription().length()> 0 || question.getHintImage() != null && question.getHintImage().length()> 0 ? View.VISIBLE : View.GONE);
        // The listener is attached even when the layout is hidden, but a GONE view receives no
        // clicks.
        holder.hintLayout.setOnClickListener(new PdfSolutionClickListener(this, question));

    }

    public class UnAnsweredViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNo;
        public TextView questionText;
        public TextView option1Text;
        public TextView option2Text;
        public TextView option3Text;
        public TextView option5Text;
        public TextView option4Text;
        public ImageView option4Indicator;
        public RelativeLayout hintLayout;
        public TextView repeatedText, correctText, wrongText, skippedText;
        public MathView questionMath;
        public ImageView questionImage;
        public MathView mathOption1;
        public MathView mathOption2;
        public MathView mathOption3;
        public MathView mathOption4;
        public MathView mathOption5;

        /**
         * Looks up every row view once per inflation. Both the math set and the text set are kept
         * because bind chooses between them per question.
         */
        public UnAnsweredViewHolder(View itemView) {
            super(itemView);
            questionNo = itemView.findViewById(R.id.question_no);
            questionText = itemView.findViewById(R.id.question);
            option1Text = itemView.findViewById(R.id.option1);
            option2Text = itemView.findViewById(R.id.option2);
            option3Text = itemView.findViewById(R.id.option3);
            option5Text = itemView.findViewById(R.id.option5);
            option4Text = itemView.findViewById(R.id.option4);
            hintLayout = itemView.findViewById(R.id.hintLyt);

            repeatedText = itemView.findViewById(R.id.repeated);
            correctText = itemView.findViewById(R.id.right);
            wrongText = itemView.findViewById(R.id.wrong);
            skippedText = itemView.findViewById(R.id.skipped);
            this.questionMath = itemView.findViewById(R.id.mathQuestion);
            this.questionImage = itemView.findViewById(R.id.qnImage);
            this.mathOption1 = itemView.findViewById(R.id.mathOption1);
            this.mathOption2 = itemView.findViewById(R.id.mathOption2);
            this.mathOption3 = itemView.findViewById(R.id.mathOption3);
            this.mathOption4 = itemView.findViewById(R.id.mathOption4);
            this.mathOption5 = itemView.findViewById(R.id.mathOption5);
            // Made visible once here and never changed in onBindViewHolder, so it shows on every
            // row.
            this.option4Indicator = itemView.findViewById(R.id.option4Indicator);
            option4Indicator.setVisibility(View.VISIBLE);
        }

    }
}
