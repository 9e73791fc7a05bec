/*
 * Shows practice questions in a RecyclerView, each paired by index with a ResultData_Model whose
 * q_status is 2 while unanswered, 1 when answered correctly and 0 when answered wrongly. Binding
 * renders the question as a MathView formula or as HTML text and loads its image. It then either
 * restores the saved choice or attaches the four option click listeners. A Timer thread counts
 * elapsed seconds; each chooseOptionN call stores that count as the answer's time, resets it,
 * updates the counters and notifies answerListener. setShowAll switches the list between all
 * questions and only the unanswered ones.
 */
package app.exam;

import com.squareup.picasso.Picasso;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.Options;
import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.Model.TExamQuestResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

public class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.PracticeHolder> {

    /**
     * incorrectQuestions is the subset that setShowAll builds from questions whose result still
     * has q_status 2. It is shown only while showingAll is false.
     */
    public ArrayList<TExamQuestResult> questions, incorrectQuestions;
    /**
     * Parallel to questions by index and empty after construction, so it must hold one entry per
     * question before any row binds, or resultData.get throws IndexOutOfBoundsException.
     */
    public ArrayList<ResultData_Model> resultData;

    public AnswerListener answerListener;

    /**
     * Started in the constructor; it ticks on its own background thread, not on the UI thread.
     */
    public Timer timer;

    public boolean reviewMode, showingAll= true;

    /**
     * Every recorded answer raises answeredCount by one; only right answers also raise
     * correctCount.
     */
    public int position, correctCount, answeredCount;
    /**
     * Volatile because the timer thread writes it while click handlers on the UI thread read and
     * reset it.
     */
    public volatile long elapsedSeconds;

    /**
     * Holds one question row. Each of the four options has a radio button, a clickable row layout,
     * a MathView and a click overlay over that MathView.
     */
    public class PracticeHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber, question;
        public RadioButton option1Radio, option2Radio, option3Radio, option4Radio;

        public MathView mathQuestion;

        public ImageView questionImage;

        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
        public MathView mathOption1, mathOption2, mathOption3, mathOption4;
        public TextView mathOption1Overlay, mathOption2Overlay, mathOption3Overlay, mathOption4Overlay;


        public PracticeHolder(View view) {
            super(view);

            questionNumber = view.findViewById(R.id.q_no);
            question = view.findViewById(R.id.question);
            option1Radio = view.findViewById(R.id.option1);
            option2Radio = view.findViewById(R.id.option2);
            option3Radio = view.findViewById(R.id.option3);
            option4Radio = view.findViewById(R.id.option4);

            mathQuestion = view.findViewById(R.id.mathQuestion);

            questionImage= view.findViewById(R.id.qnImage);

            option1Layout= view.findViewById(R.id.option1Lyt);
            option2Layout= view.findViewById(R.id.option2Lyt);
            option3Layout= view.findViewById(R.id.option3Lyt);
            option4Layout= view.findViewById(R.id.option4Lyt);
            mathOption1 = view.findViewById(R.id.mathOption1);
            mathOption2 = view.findViewById(R.id.mathOption2);
            mathOption3 = view.findViewById(R.id.mathOption3);
            mathOption4 = view.findViewById(R.id.mathOption4);

            mathOption1Overlay = view.findViewById(R.id.mathOpt1Overlay);
            mathOption2Overlay = view.findViewById(R.id.mathOpt2Overlay);
            mathOption3Overlay = view.findViewById(R.id.mathOpt3Overlay);
            mathOption4Overlay = view.findViewById(R.id.mathOpt4Overlay);


        }
    }

    public PracticeAdapter(ArrayList<TExamQuestResult> questions, int position,
                           AnswerListener answerListener, boolean reviewMode) {

        this.questions = questions;
        this.incorrectQuestions= new ArrayList<>();
        this.position = position;
        this.answerListener = answerListener;
        elapsedSeconds= 0;

        answeredCount= 0;
        correctCount=0;

        timer = new Timer();

        resultData= new ArrayList<>();

        // Delay is 1 ms and period is 1000 ms, so the first tick comes almost at once. An answer
        // given 2.5 s after construction reads 3, from ticks at about 1, 1001 and 2001 ms. Later
        // answers count the ticks since the previous answer, not since their question was shown.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        },1,1000);

        this.reviewMode=reviewMode;
    }

    /**
     * Scores option 1 by comparing its text with getAnswer() using equals, so the answer must
     * match the option text exactly. The option text, not its number, is saved as the selection,
     * and onBindViewHolder later matches it back to a number. Time taken is the tick count since
     * construction or the previous answer. Resetting the count here starts the next one, and
     * onAnswered runs last so the listener sees the updated counters.
     */
    public static void chooseOption1(PracticeAdapter adapter, TExamQuestResult result,
                                     PracticeHolder holder, ResultData_Model resultDatum) {
        String option1 = result.getOptions().getOption1();
        resultDatum.setSelected(option1);
        if (option1.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            resultDatum.setQ_status(1);
        } else {
            adapter.answeredCount++;
            resultDatum.setQ_status(0);
        }
        resultDatum.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;
        adapter.answerListener.onAnswered();
    }

    /**
     * Same steps as chooseOption1, using option 2's text.
     */
    public static void chooseOption2(PracticeAdapter adapter, TExamQuestResult result,
                                     PracticeHolder holder, ResultData_Model resultDatum) {
        String option2 = result.getOptions().getOption2();
        resultDatum.setSelected(option2);
        if (option2.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            resultDatum.setQ_status(1);
        } else {
            adapter.answeredCount++;
            resultDatum.setQ_status(0);
        }
        resultDatum.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;
        adapter.answerListener.onAnswered();
    }

    /**
     * Same steps as chooseOption1, using option 3's text.
     */
    public static void chooseOption3(PracticeAdapter adapter, TExamQuestResult result,
                                     PracticeHolder holder, ResultData_Model resultDatum) {
        String option3 = result.getOptions().getOption3();
        resultDatum.setSelected(option3);
        if (option3.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            resultDatum.setQ_status(1);
        } else {
            adapter.answeredCount++;
            resultDatum.setQ_status(0);
        }
        resultDatum.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;
        adapter.answerListener.onAnswered();
    }

    /**
     * Same steps as chooseOption1, using option 4's text.
     */
    public static void chooseOption4(PracticeAdapter adapter, TExamQuestResult result,
                                     PracticeHolder holder, ResultData_Model resultDatum) {
        String option4 = result.getOptions().getOption4();
        resultDatum.setSelected(option4);
        if (option4.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            resultDatum.setQ_status(1);
        } else {
            adapter.answeredCount++;
            resultDatum.setQ_status(0);
        }
        resultDatum.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;
        adapter.answerListener.onAnswered();
    }

    @Override
    public PracticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item,parent,false);
        return new PracticeHolder(itemView);
    }

    @Override
    public int getItemCount() {

        // Example: with 10 questions, 10 rows show normally; after setShowAll(false) with 3
        // results at q_status 2, 3 rows show.
        return showingAll? questions.size(): incorrectQuestions.size();
    }

    @Override
    public void onBindViewHolder(PracticeHolder holder, final int i) {
        // In filtered mode the row position i is mapped back to the question's index in questions,
        // so the number shown and the resultData entry are the original ones. With
        // incorrectQuestions [q4, q7] and q7 at index 7, row 1 gets c = 7 and shows 8. indexOf
        // returns the first equal element.
        int c=i;

        if(!showingAll){
            TExamQuestResult q=incorrectQuestions.get(i);
            c=questions.indexOf(q);
        }

        holder.questionNumber.setText(String.valueOf(c + 1));

        final TExamQuestResult question = questions.get(c);

        final ResultData_Model resultDatum= resultData.get(c);

        // Holders are recycled, so colours, checks and enabled states left by markAnswer for
        // another question are reset before this question's state is applied.
        holder.option1Radio.setTextColor(Color.parseColor("#000000"));
        holder.option2Radio.setTextColor(Color.parseColor("#000000"));
        holder.option3Radio.setTextColor(Color.parseColor("#000000"));
        holder.option4Radio.setTextColor(Color.parseColor("#000000"));

        holder.mathOption1.setTextColor(Color.parseColor("#000000"));
        holder.mathOption3.setTextColor(Color.parseColor("#000000"));
        holder.mathOption2.setTextColor(Color.parseColor("#000000"));
        holder.mathOption4.setTextColor(Color.parseColor("#000000"));


        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(false);

        int chosenOption = 0;

        // Restores an answered row. The saved text is compared with options 1 to 4 in that order,
        // and the first equal one is marked. If none matches, chosenOption stays 0 and markAnswer
        // only disables the option rows and overlays.
        if (resultDatum.getQ_status() != 2) {
            // Question has been answered

            String selectedOption = resultDatum.getSelected();
            Options options = question.getOptions();

            if (selectedOption.equals(options.getOption1())) chosenOption = 1;
            else if (selectedOption.equals(options.getOption2()))  chosenOption = 2;
            else if (selectedOption.equals(options.getOption3()))  chosenOption = 3;
            else if (selectedOption.equals(options.getOption4())) chosenOption = 4;

            markAnswer(holder, chosenOption);

        } else {

            // Unanswered rows must be re-enabled because a recycled holder may have been locked by
            // markAnswer for another question. The overlays become clickable again when their
            // listeners are attached below.
            holder.option1Layout.setClickable(true);
            holder.option2Layout.setClickable(true);
            holder.option3Layout.setClickable(true);
            holder.option4Layout.setClickable(true);

            holder.option1Radio.setEnabled(true);
            holder.option2Radio.setEnabled(true);
            holder.option3Radio.setEnabled(true);
            holder.option4Radio.setEnabled(true);
        }

        // formula_status 1 shows the question and options in MathViews and blanks the radio text
        // so nothing is shown twice. Any other value uses the HTML text views.
        if(question.getFormula_status() == 1){

            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.question.setVisibility(View.GONE);

            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);

            holder.mathQuestion.setDisplayText(question.getQuestion());
            holder.mathOption1.setDisplayText(question.getOptions().getOption1());
            holder.mathOption2.setDisplayText(question.getOptions().getOption2());
            holder.mathOption3.setDisplayText(question.getOptions().getOption3());
            holder.mathOption4.setDisplayText(question.getOptions().getOption4());

            holder.option1Radio.setText("");
            holder.option2Radio.setText("");
            holder.option3Radio.setText("");
            holder.option4Radio.setText("");
        } else {
            holder.mathQuestion.setVisibility(View.GONE);
            holder.question.setVisibility(View.VISIBLE);

            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);

            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                holder.question.setText(Html.fromHtml(question.getQuestion(), Html.FROM_HTML_MODE_COMPACT));

                holder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT));
                holder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT));

                holder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT));
                holder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.question.setText(Html.fromHtml(question.getQuestion()));

                holder.option1Radio.setText(Html.fromHtml(question.getOptions().getOption1()));
                holder.option2Radio.setText(Html.fromHtml(question.getOptions().getOption2()));
                holder.option3Radio.setText(Html.fromHtml(question.getOptions().getOption3()));
                holder.option4Radio.setText(Html.fromHtml(question.getOptions().getOption4()));
            }
        }


        // The image name is appended to a fixed upload path. A null or empty name hides the view,
        // so a recycled row does not keep the previous question's picture visible.
        if(question.getImage()!=null && question.getImage().length()>0){
            holder.questionImage.setVisibility(View.VISIBLE);
            String url="https://media.example/my/uploads/question/" + question.getImage();
            Picasso.get().load(url).into(holder.questionImage, null);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }


        // Listeners are attached only to unanswered rows. An answered row may still carry
        // listeners from earlier binds, but markAnswer left its rows and overlays unclickable.
        // Calling setOnClickListener also makes each view clickable again.
        if(resultDatum.getQ_status() == 2) {
            holder.option1Layout.setOnClickListener(new Option1ClickListener(this, holder, question, resultDatum));

            holder.mathOption1Overlay.setOnClickListener(new Option1ClickListener(this,holder, question, resultDatum));

            holder.option2Layout.setOnClickListener(new Option2ClickListener(this, holder, question, resultDatum));

            holder.mathOption2Overlay.setOnClickListener(new Option2ClickListener(this,holder, question, resultDatum));


            holder.option3Layout.setOnClickListener(new Option3ClickListener(this, holder, question, resultDatum));

            holder.mathOption3Overlay.setOnClickListener(new Option3ClickListener(this, holder, question, resultDatum));

            holder.option4Layout.setOnClickListener(new Option4ClickListener(this, holder, question, resultDatum));

            holder.mathOption4Overlay.setOnClickListener(new Option4ClickListener(this, holder, question, resultDatum));
        }

    }


    /**
     * Called after each answer's result, counters and time have been recorded.
     */
    public interface AnswerListener{
        void onAnswered();
    }

    /**
     * With showAll false, collects, in original order, every question whose result has q_status 2.
     * With showAll true, the subset is cleared and all questions show. The subset is rebuilt only
     * here, so a question answered in filtered mode stays listed until this is called again.
     * Example: statuses [1, 2, 0, 2] give the questions at indices 1 and 3.
     */
    public void setShowAll(boolean showAll){
        showingAll=showAll;

        incorrectQuestions.clear();
        if(!showingAll){

            for(int i=0; i<questions.size(); i++){
                ResultData_Model r = resultData.get(i);
                if(r.getQ_status()==2){
                    incorrectQuestions.add(questions.get(i));
                }
            }

        }
        notifyDataSetChanged();
    }


    /**
     * Locks a row after a choice. Every option row and overlay becomes unclickable, and the chosen
     * option turns green, is checked and stays the only enabled radio. The colour is the same
     * whether the answer was right or wrong. A chosenOption outside 1 to 4 matches no case, so
     * only the locking applies.
     */
    public final void markAnswer(@NonNull PracticeHolder holder, int chosenOption) {
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);

        holder.mathOption1Overlay.setClickable(false);
        holder.mathOption2Overlay.setClickable(false);
        holder.mathOption3Overlay.setClickable(false);
        holder.mathOption4Overlay.setClickable(false);

        switch (chosenOption) {
            case 1:
                holder.option1Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption1.setTextColor(Color.parseColor("#0dab51"));

                holder.option1Radio.setChecked(true);

                // Enable the radio button and disable others
                holder.option1Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);

                break;
            case 2:
                holder.option2Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption2.setTextColor(Color.parseColor("#0dab51"));

                holder.option2Radio.setChecked(true);

                holder.option2Radio.setEnabled(true);
                holder.option4Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);

                break;
            case 3:
                holder.option3Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption3.setTextColor(Color.parseColor("#0dab51"));

                holder.option3Radio.setChecked(true);

                holder.option3Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);

                break;
            case 4:
                holder.option4Radio.setTextColor(Color.parseColor("#0dab51"));
                holder.mathOption4.setTextColor(Color.parseColor("#0dab51"));

                holder.option4Radio.setChecked(true);

                holder.option4Radio.setEnabled(true);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option1Radio.setEnabled(false);

                break;
        }
    }

}
