/*
 * Shows a RecyclerView of reviewed questions, one row per WrongAns_Result. Each row shows the
 * question and its options, with a check icon beside the correct option and a cross beside the
 * option the user picked. Questions with formula_status 1 are drawn in MathView widgets, and all
 * others in TextViews parsed as HTML. bankMode adds a fifth option E and picks the folder the
 * question image loads from. Each row also shows the counters and a hint area that opens only when
 * a solution, description or hint image exists.
 */
package app.practice.review;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.WrongAns_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;
import app.util.ViewFactory;

public class WrongAnswersAdapter extends RecyclerView.Adapter<WrongAnswersAdapter.WrongAnswerHolder>
{

    /**
     * Not final because WrongAnswersCallback replaces it with the loaded list and then calls
     * notifyDataSetChanged; it must be non-null whenever getItemCount runs.
     */
    public ArrayList<WrongAns_Result> results;
    public final Context context;
    /**
     * True shows option E in both the math and the text layouts and loads images from the bank
     * folder; false hides option E.
     */
    public final boolean bankMode;

    public WrongAnswersAdapter(ArrayList<WrongAns_Result> results, Context context, boolean bankMode)
    {
        this.results = results;
        this.context = context;
        this.bankMode = bankMode;
    }



  /**
   * Holds the row's views so onBindViewHolder does not look them up again; each option has a text
   * view, a math view and an indicator icon.
   */
  public class WrongAnswerHolder extends RecyclerView.ViewHolder
    {
        public TextView questionNumber,
        questionText,
        option1Text,
        option2Text,
        option3Text,
        option4Text,
        option5Text,
        wrongCount,
        rightCount,
        repeatedCount,
        skippedCount;

        public MathView mathQuestion,
        mathOption1,
        mathOption2,
        mathOption3,
        mathOption4,
        mathOption5;

        public ImageView
        option1Indicator,
        option2Indicator,
        option3Indicator,
        option4Indicator,
        option5Indicator,
        questionImage;

        public RelativeLayout hintLayout;


          /**
           * Every id must exist in unanswered_item, or the matching field stays null and binding
           * that row throws.
           */
          public WrongAnswerHolder(View view)
        {
            super(view);
            questionNumber = view.findViewById(R.id.question_no);
            questionText= view.findViewById(R.id.question);
            option1Text= view.findViewById(R.id.option1);
            option2Text= view.findViewById(R.id.option2);
            option3Text= view.findViewById(R.id.option3);
            option4Text= view.findViewById(R.id.option4);
            option5Text= view.findViewById(R.id.option5);
            hintLayout = view.findViewById(R.id.hintLyt);
            repeatedCount = view.findViewById(R.id.repeated);
            rightCount = view.findViewById(R.id.right);
            wrongCount = view.findViewById(R.id.wrong);
            skippedCount = view.findViewById(R.id.skipped);
            mathQuestion =view.findViewById(R.id.mathQuestion);
            questionImage =view.findViewById(R.id.qnImage);
            mathOption1 =view.findViewById(R.id.mathOption1);
            mathOption2 =view.findViewById(R.id.mathOption2);
            mathOption3 =view.findViewById(R.id.mathOption3);
            mathOption4 =view.findViewById(R.id.mathOption4);
            mathOption5 =view.findViewById(R.id.mathOption5);
            option1Indicator= view.findViewById(R.id.option1Indicator);
            option2Indicator= view.findViewById(R.id.option2Indicator);
            option3Indicator= view.findViewById(R.id.option3Indicator);
            option4Indicator= view.findViewById(R.id.option4Indicator);
            option5Indicator= view.findViewById(R.id.option5Indicator);
        }
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the current results list, so a swapped list only shows after
        // notifyDataSetChanged.
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WrongAnswerHolder holder, int position) {
        WrongAns_Result question = results.get(position);

        // Numbering is 1-based: position 0 shows "1. ".
        holder.questionNumber.setText((position + 1) + ". ");

        String option1 = question.getOption1();
        String option2 = question.getOption2();
        String option3 = question.getOption3();
        String option4 = question.getOption4();
        String option5 = question.getOption5();
        // Holders are recycled, so all five indicators are reset first; without this a check or
        // cross from an earlier row would stay visible.
        holder.option1Indicator.setVisibility(View.GONE);
        holder.option2Indicator.setVisibility(View.GONE);
        holder.option3Indicator.setVisibility(View.GONE);
        holder.option4Indicator.setVisibility(View.GONE);
        holder.option5Indicator.setVisibility(View.GONE);


        // The else-if chain marks only the first option whose text equals the answer. Option E is
        // null-checked because it can be absent.
        String r_ans = question.getAnswer();
        if (option1.equals(r_ans))
        {
            holder.option1Indicator.setVisibility(View.VISIBLE);
            holder.option1Indicator.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }
        else if (option2.equals(r_ans))
        {
            holder.option2Indicator.setVisibility(View.VISIBLE);
            holder.option2Indicator.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }
        else if (option3.equals(r_ans))
        {
            holder.option3Indicator.setVisibility(View.VISIBLE);
            holder.option3Indicator.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }
        else if (option4.equals(r_ans))
        {
            holder.option4Indicator.setVisibility(View.VISIBLE);
            holder.option4Indicator.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }
       else if (option5!=null&&option5.equals(r_ans))
        {
            holder.option5Indicator.setVisibility(View.VISIBLE);
            holder.option5Indicator.setImageResource(R.drawable.ic_baseline_check_circle_24);
        }


        // This runs after the check marks, so a cross replaces a check on the same icon. For
        // example, with answer "Paris" as option B and selection "Rome" as option C, B gets a
        // check and C a cross. If the user picked "Paris", B shows the cross. A null selection
        // matches no option, so only the check shows.
        String w_ans = question.getSelected();
        if (option1.equals(w_ans))
        {
            holder.option1Indicator.setVisibility(View.VISIBLE);
            holder.option1Indicator.setImageResource(R.drawable.ic_baseline_clear_24);
        }
        else if (option2.equals(w_ans))
        {
            holder.option2Indicator.setVisibility(View.VISIBLE);
            holder.option2Indicator.setImageResource(R.drawable.ic_baseline_clear_24);
        }
        else if (option3.equals(w_ans))
        {
            holder.option3Indicator.setVisibility(View.VISIBLE);
            holder.option3Indicator.setImageResource(R.drawable.ic_baseline_clear_24);
        }
        else if (option4.equals(w_ans))
        {
            holder.option4Indicator.setVisibility(View.VISIBLE);
            holder.option4Indicator.setImageResource(R.drawable.ic_baseline_clear_24);
        }
        else if (option5!=null&&option5.equals(w_ans))
        {
            holder.option5Indicator.setVisibility(View.VISIBLE);
            holder.option5Indicator.setImageResource(R.drawable.ic_baseline_clear_24);
        }

        // A formula_status of exactly 1 selects the math views; any other value falls through to
        // the HTML text views.
        if (question.getFormula_status() == 1)
        {
            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);
            // Outside bank mode option E stays hidden, so its math view is not filled.
            holder.mathOption5.setVisibility(bankMode?View.VISIBLE:View.GONE);
            holder.questionText.setVisibility(View.GONE);
            holder.option1Text.setVisibility(View.GONE);
            holder.option2Text.setVisibility(View.GONE);
            holder.option3Text.setVisibility(View.GONE);
            holder.option4Text.setVisibility(View.GONE);
            holder.option5Text.setVisibility(View.GONE);
            // The raw strings go to MathView unparsed, unlike the text branch, which runs them
            // through Html.fromHtml.
            holder.mathQuestion.setDisplayText(question.getQuestion());
            holder.mathOption1.setDisplayText("A. "+question.getOption1());
            holder.mathOption2.setDisplayText("B. "+question.getOption2());
            holder.mathOption3.setDisplayText("C. "+question.getOption3());
            holder.mathOption4.setDisplayText("D. "+option4);
            if (bankMode)
            {
                // A null option E is shown as just "E. ".
                holder.mathOption5.setDisplayText(ViewFactory.concat("E. ",option5==null?"":option5));
            }
        }
        else
        {
            holder.mathQuestion.setVisibility(View.GONE);
            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);
            holder.mathOption5.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.option1Text.setVisibility(View.VISIBLE);
            holder.option2Text.setVisibility(View.VISIBLE);
            holder.option3Text.setVisibility(View.VISIBLE);
            holder.option4Text.setVisibility(View.VISIBLE);
            holder.option5Text.setVisibility(bankMode?View.VISIBLE:View.GONE);
            // The FROM_HTML_MODE_COMPACT overload exists only from API 24 (Android N); older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                // toString() turns the built text into a plain String, so setText shows no bold,
                // links or other HTML styling.
                holder.option1Text.setText(ViewFactory.newBuilder("A. ").append(Html.fromHtml(option1, Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option2Text.setText(ViewFactory.newBuilder("B. ").append(Html.fromHtml(option2, Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option3Text.setText(ViewFactory.newBuilder("C. ").append(Html.fromHtml(option3, Html.FROM_HTML_MODE_COMPACT)).toString());
                holder.option4Text.setText(ViewFactory.newBuilder("D. ").append(Html.fromHtml(option4, Html.FROM_HTML_MODE_COMPACT)).toString());
                if (bankMode)
                {
                    holder.option5Text.setText(ViewFactory.newBuilder("E. ").append(Html.fromHtml(option5==null?"":option5, Html.FROM_HTML_MODE_COMPACT)).toString());
                }
            } else {
                holder.questionText.setText(Html.fromHtml(question.getQuestion()));
                holder.option1Text.setText(ViewFactory.newBuilder("A. ").append(Html.fromHtml(question.getOption1())).toString());
                holder.option2Text.setText(ViewFactory.newBuilder("B. ").append(Html.fromHtml(question.getOption2())).toString());
                holder.option3Text.setText(ViewFactory.newBuilder("C. ").append(Html.fromHtml(question.getOption3())).toString());
                holder.option4Text.setText(ViewFactory.newBuilder("D. ").append(Html.fromHtml(option4)).toString());
                if (bankMode) {
                    holder.option5Text.setText(ViewFactory.newBuilder("E. ").append(Html.fromHtml(option5==null?"":option5)).toString());
                }
            }
        }
        // The image shows only when its file name is non-null and non-empty; the name is added to
        // the folder URL chosen by bankMode.
        if (question.getImage() != null&&question.getImage().length()>0)
        {
            holder.questionImage.setVisibility(View.VISIBLE);
            // bank questions keep their images in a separate upload folder
            Picasso.get().load(bankMode ? "https://media.example/my/uploads/bank_question/"+question.getImage() : "https://media.example/my/uploads/question/"+question.getImage()).into(holder.questionImage,null);
        }
        else
        {
            // Hidden on purpose, so a recycled row does not keep the previous question's image.
            holder.questionImage.setVisibility(View.GONE);
        }

        // The counters are converted with String.valueOf so that setText gets text; an int passed
        // alone would be taken as a resource id.
        holder.wrongCount.setText(String.valueOf(question.getWrong()));
        holder.rightCount.setText(String.valueOf(question.getCorrect()));
        holder.repeatedCount.setText(String.valueOf(question.getCount()));
        holder.skippedCount.setText(String.valueOf(question.getSkip()));
        // The hint area shows if any of the solution file, the description or the hint image is
        // non-empty, and stays hidden only when all three are null or empty.
        holder.hintLayout.setVisibility((question.getSolutionFile()!=null&&!question.getSolutionFile().isEmpty())||(question.getDescription()!=null&&question.getDescription().length()>0)||(question.getHintImage()!=null&&question.getHintImage().length()>0)?View.VISIBLE:View.GONE);
        // A new listener is set on each bind, so it always holds the question now bound to this
        // row.
        holder.hintLayout.setOnClickListener(new SolutionClickListener(WrongAnswersAdapter.this,question));

    }

    @Override
    public WrongAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each row is built from unanswered_item and wrapped in a holder that caches its views.
        View view = ViewFactory.inflate(parent,R.layout.unanswered_item,parent,false);
        return new WrongAnswerHolder(view);
    }



}
