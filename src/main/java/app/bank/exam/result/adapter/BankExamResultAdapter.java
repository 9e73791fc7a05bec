/*
 * Shows a list of multiple-choice questions, each with up to five options, and records the answer
 * given to each one. Questions sit in results and answer records sit in models, and the two are
 * paired by position, so addResultsWithModel must have created a record for every position before
 * that row is bound. onBindViewHolder either restores a stored answer or attaches per-option click
 * listeners. A tap reaches a static selectOption method, which locks the row, stores the chosen
 * text, status and time, bumps the shared counters and calls the callback. A Timer thread
 * increments secondsElapsed in the background, and both binding and answering reset it.
 */
package app.bank.exam.result.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import app.exam.PracticeAdapter.AnswerListener;

import com.squareup.picasso.Picasso;

import com.alsavia.pragathi.Model.BankExamResult;
import com.alsavia.pragathi.Model.BankOptions;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

/**
 * The listeners built in onBindViewHolder keep a reference to this adapter, so the static
 * selectOption methods read and write the counters and the seconds value through this one
 * instance.
 */
public class BankExamResultAdapter extends RecyclerView.Adapter<BankExamResultAdapter.ViewHolder> {

    /**
     * One row per element. Position i here must line up with position i in models.
     */
    public List<BankExamResult> results;
    public int examId;
    public int sectionId;
    public Timer timer;
    /**
     * In the shown code these two counters rise only inside the selectOption methods, and
     * correctCount rises only together with answeredCount, so it never exceeds answeredCount.
     */
    public int answeredCount = 0;
    public int correctCount = 0;
    /**
     * Volatile because the Timer thread increments this value while the UI thread reads it and
     * resets it to zero.
     */
    public volatile long secondsElapsed = 0;
    public AnswerListener callback;
    /**
     * One answer record per question, read by position in onBindViewHolder. A record's q_status is
     * 2 while unanswered, then 1 for a correct choice or 0 for a wrong one.
     */
    public ArrayList<Bank_ResultData_Model> models = new ArrayList<>();

    /**
     * Keeps the passed list itself rather than a copy, so addResults later appends into the
     * caller's list as well. The counters start at zero and the tick timer starts right away,
     * before any row is bound.
     */
    public BankExamResultAdapter(ArrayList<BankExamResult> response, int examId, AnswerListener callback, int sectionId) {
        this.results= response;
        this.examId = examId;
        this.sectionId = sectionId;
        this.callback = callback;
        secondsElapsed = 0;
        answeredCount = 0;
        correctCount = 0;
        timer = new Timer();
        // Counts the seconds spent on the current question
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run(){
                secondsElapsed++;
            }
        };
        // The first tick comes after 1 ms, then one every 1000 ms at a fixed rate, so
        // secondsElapsed counts whole ticks since its last reset. For example, if it is reset just
        // after a tick and the answer comes 7.3 s later, seven ticks have run and 7 is stored.
        timer.scheduleAtFixedRate(doAsynchronousTask, 1, 1000);
    }

    /**
     * Each option appears three ways: a RadioButton with HTML text, a MathView for formula text,
     * and a layout plus an overlay TextView that receive the click listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber;
        public TextView questionText;
        public RadioButton option1Radio, option2Radio, option3Radio, option4Radio, option5Radio;
        public MathView mathQuestion, mathOption1, mathOption2, mathOption3, mathOption4, mathOption5;
        public ImageView questionImage;
        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout, option5Layout;
        public TextView mathOption1Overlay, mathOption2Overlay, mathOption3Overlay, mathOption4Overlay, mathOption5Overlay;


        public ViewHolder(View view) {
            super(view);
            questionNumber = view.findViewById(R.id.q_no);
            questionText = view.findViewById(R.id.question);
            option1Radio = view.findViewById(R.id.option1);
            option2Radio = view.findViewById(R.id.option2);
            option3Radio = view.findViewById(R.id.option3);
            option4Radio = view.findViewById(R.id.option4);
            option5Radio = view.findViewById(R.id.option5);
            mathQuestion = view.findViewById(R.id.mathQuestion);
            questionImage = view.findViewById(R.id.qnImage);
            option1Layout = view.findViewById(R.id.option1Lyt);
            option2Layout = view.findViewById(R.id.option2Lyt);
            option3Layout = view.findViewById(R.id.option3Lyt);
            option4Layout = view.findViewById(R.id.option4Lyt);
            option5Layout = view.findViewById(R.id.option5Lyt);

            mathOption1 = view.findViewById(R.id.mathOption1);
            mathOption2 = view.findViewById(R.id.mathOption2);
            mathOption3 = view.findViewById(R.id.mathOption3);
            mathOption4 = view.findViewById(R.id.mathOption4);
            mathOption5 = view.findViewById(R.id.mathOption5);

            mathOption1Overlay = view.findViewById(R.id.mathOpt1Overlay);
            mathOption2Overlay = view.findViewById(R.id.mathOpt2Overlay);
            mathOption3Overlay = view.findViewById(R.id.mathOpt3Overlay);
            mathOption4Overlay = view.findViewById(R.id.mathOpt4Overlay);
            mathOption5Overlay = view.findViewById(R.id.mathOpt5Overlay);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_exam_item, parent,
                false);

        return new ViewHolder(view);
    }

    /**
     * Clears the reused row, restores any stored answer from the record at the same position,
     * fills the text as HTML or formula, shows or hides the image, and attaches listeners only
     * while the question is unanswered.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {

        final BankExamResult result = results.get(position);

        // Rows are numbered from 1, so position 0 shows "1".
        holder.questionNumber.setText(String.valueOf(position + 1));
        // Binding any row restarts the shared counter, so the stored time runs from the latest
        // bind or answer, whichever came last.
        secondsElapsed = 0;

        // Precondition: models must already hold an entry at this position, or get throws
        // IndexOutOfBoundsException.
        final Bank_ResultData_Model model = models.get(position);

        // Holders are reused across rows, so the highlight colour and check marks left by an
        // earlier question are reset to black and unchecked before this row's state is applied.
        holder.option1Radio.setTextColor(Color.parseColor("#000000"));
        holder.option2Radio.setTextColor(Color.parseColor("#000000"));
        holder.option3Radio.setTextColor(Color.parseColor("#000000"));
        holder.option4Radio.setTextColor(Color.parseColor("#000000"));
        holder.option5Radio.setTextColor(Color.parseColor("#000000"));

        holder.mathOption1.setTextColor(Color.parseColor("#000000"));
        holder.mathOption2.setTextColor(Color.parseColor("#000000"));
        holder.mathOption3.setTextColor(Color.parseColor("#000000"));
        holder.mathOption4.setTextColor(Color.parseColor("#000000"));
        holder.mathOption5.setTextColor(Color.parseColor("#000000"));

        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(false);
        holder.option4Radio.setChecked(false);
        holder.option5Radio.setChecked(false);

        // An answered record (status 0 or 1) finds its option by comparing the stored text with
        // each option in turn, and the first equal text wins. For example, if options 2 and 4 have
        // the same text, selected becomes 2.
        if(model.getQ_status() != 2){
            String str= model.getSelected();
            BankOptions answer= result.getOptions();
            int selected = 0;
            if (str.equals(answer.getOption1())) {
                selected = 1;
            } else if (str.equals(answer.getOption2())) {
                selected = 2;
            } else if (str.equals(answer.getOption3())) {
                selected = 3;
            } else if (str.equals(answer.getOption4())) {
                selected = 4;
            } else if (str.equals(answer.getOption5())) {
                selected = 5;
            }
            // If no option text matches, selected stays 0. markSelected then still makes the
            // layouts and overlays unclickable, but it checks, highlights and disables no radio.
            markSelected(holder, selected);

        }
        else {

            // An unanswered row gets clickable layouts and enabled radios again, undoing what
            // markSelected may have left on this reused holder.
            holder.option1Layout.setClickable(true);
            holder.option2Layout.setClickable(true);
            holder.option3Layout.setClickable(true);
            holder.option4Layout.setClickable(true);
            holder.option5Layout.setClickable(true);

            holder.option1Radio.setEnabled(true);
            holder.option2Radio.setEnabled(true);
            holder.option3Radio.setEnabled(true);
            holder.option4Radio.setEnabled(true);
            holder.option5Radio.setEnabled(true);
        }
        // Html.fromHtml with a mode flag exists only from API 24 on, so older devices use the
        // one-argument form. The formula branch below later blanks these radio labels, and the
        // other branch sets them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            holder.questionText.setText(Html.fromHtml(results.get(position).getQuestion(), Html.FROM_HTML_MODE_COMPACT));
            holder.option1Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT));
            holder.option2Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT));
            holder.option3Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT));
            holder.option4Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT));
            holder.option5Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption5(),Html.FROM_HTML_MODE_COMPACT));
        }
        else{

            holder.questionText.setText(Html.fromHtml(results.get(position).getQuestion()));
            holder.option1Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption1()));
            holder.option2Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption2()));
            holder.option3Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption3()));
            holder.option4Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption4()));
            holder.option5Radio.setText(Html.fromHtml(results.get(position).getOptions().getOption5()));


        }

        // A formula status of 1 passes the raw question and option strings to MathView and hides
        // the plain question text. Any other value uses the HTML TextView and RadioButton path
        // instead.
        if(result.getFormula_status() == 1){
            holder.mathQuestion.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);

            holder.mathOption1.setVisibility(View.VISIBLE);
            holder.mathOption2.setVisibility(View.VISIBLE);
            holder.mathOption3.setVisibility(View.VISIBLE);
            holder.mathOption4.setVisibility(View.VISIBLE);
            holder.mathOption5.setVisibility(View.VISIBLE);
            holder.mathQuestion.setDisplayText(result.getQuestion());
            holder.mathOption1.setDisplayText(result.getOptions().getOption1());
            holder.mathOption2.setDisplayText(result.getOptions().getOption2());
            holder.mathOption3.setDisplayText(result.getOptions().getOption3());
            holder.mathOption4.setDisplayText(result.getOptions().getOption4());
            holder.mathOption5.setDisplayText(result.getOptions().getOption5());

            // The radio labels are emptied so that only the MathView copy of each option is read,
            // while the radio itself still shows the check mark.
            holder.option1Radio.setText("");
            holder.option2Radio.setText("");
            holder.option3Radio.setText("");
            holder.option4Radio.setText("");
            holder.option5Radio.setText("");
        }
        else{
            holder.mathQuestion.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);

            holder.mathOption1.setVisibility(View.GONE);
            holder.mathOption2.setVisibility(View.GONE);
            holder.mathOption3.setVisibility(View.GONE);
            holder.mathOption4.setVisibility(View.GONE);
            holder.mathOption5.setVisibility(View.GONE);

            // The same HTML conversion split by API level. Each radio receives its own option even
            // though options 3 and 4 are set out of order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT));
                holder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT));
                holder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT));
                holder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT));
                holder.option5Radio.setText(Html.fromHtml(result.getOptions().getOption5(),Html.FROM_HTML_MODE_COMPACT));
            }
            else{

                holder.questionText.setText(Html.fromHtml(result.getQuestion()));
                holder.option1Radio.setText(Html.fromHtml(result.getOptions().getOption1()));
                holder.option2Radio.setText(Html.fromHtml(result.getOptions().getOption2()));
                holder.option3Radio.setText(Html.fromHtml(result.getOptions().getOption3()));
                holder.option4Radio.setText(Html.fromHtml(result.getOptions().getOption4()));
                holder.option5Radio.setText(Html.fromHtml(result.getOptions().getOption5()));
            }

        }

        // The image is shown only for a non-null, non-empty name, which is appended to a fixed
        // upload path.
        if(result.getImage()!= null && result.getImage().length()>0){
            holder.questionImage.setVisibility(View.VISIBLE);
            String imageUrl = "https://uploads.example/my/uploads/bank_question/" + result.getImage();

            // Picasso loads the image asynchronously into the view, and no completion callback is
            // passed.
            Picasso.get().load(imageUrl).into(holder.questionImage, null);
        }
        else {
            // The view is hidden explicitly so a reused holder does not keep the previous row's
            // picture.
            holder.questionImage.setVisibility(View.GONE);
        }

        // Answer listeners are only attached while the question is still unanswered
        if(model.getQ_status() == 2){
            // Each option gets a new listener on both its layout and its formula overlay, carrying
            // this row's result, holder and record, so a tap on either one records the same
            // option.
            holder.option1Layout.setOnClickListener(new Option1ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.mathOption1Overlay.setOnClickListener(new Option1ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.option2Layout.setOnClickListener(new Option2ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.mathOption2Overlay.setOnClickListener(new Option2ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.option3Layout.setOnClickListener(new Option3ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.mathOption3Overlay.setOnClickListener(new Option3ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.option4Layout.setOnClickListener(new Option4ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.mathOption4Overlay.setOnClickListener(new Option4ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.option5Layout.setOnClickListener(new Option5ClickListener(BankExamResultAdapter.this, result, holder, model));

            holder.mathOption5Overlay.setOnClickListener(new Option5ClickListener(BankExamResultAdapter.this, result, holder, model));
        }

    }


    @Override
    public int getItemCount() {
        // The row count follows results, not models, so models may be longer but must never be
        // shorter.
        return results.size();
    }

    /**
     * Makes one unanswered record for each question of the exam, in the order the sections join
     * them, before the sections' questions come in through addResults. The adapter's examId holds
     * the user and its sectionId the exam type.
     */
    public void addResultsWithModel(List<BankExamResult> allResults, String resultExamId) {
        for (BankExamResult result : allResults) {
            // Each record starts with time 0, status 2 and the literal string "null" as its
            // selection, along with the adapter's sectionId and examId and the given resultExamId.
            // Records are appended, so passing the same questions twice adds them twice.
            models.add(new Bank_ResultData_Model(result.getQuestion_id(), result.getSub_id(), result.getTop_parent(), 0L, 2, "null", null,
                    sectionId, examId, resultExamId, result.getQ_type()));
        }
    }

    /**
     * Appends the questions and rebinds every row through notifyDataSetChanged. models is not
     * touched here, so records for the new positions must already exist.
     */
    public void addResults(List<BankExamResult> moreResults) {
        results.addAll(moreResults);
        notifyDataSetChanged();
    }

    /**
     * Locks the row, stores option 1's text and compares it with getAnswer() using String.equals,
     * so the match is exact and case-sensitive. On a match the status becomes 1 and both counters
     * rise; otherwise the status becomes 0 and only answeredCount rises.
     */
    public static void selectOption1(BankExamResultAdapter adapter, BankExamResult result, ViewHolder holder, Bank_ResultData_Model model) {
        String option= result.getOptions().getOption1();
        adapter.markSelected(holder, 1);
        model.setSelected(option);
        // The option text must be non-null here, because equals is called on it.
        if (option.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            model.setQ_status(1);
        }
        else {
            adapter.answeredCount++;
            model.setQ_status(0);
        }
        // The stored time is the tick count since the last reset. The counter is then zeroed so
        // the next question starts from 0.
        model.setTime_taken(adapter.secondsElapsed);
        adapter.secondsElapsed = 0;
        // Called last, after the counters and the record are updated, so the listener sees the new
        // values.
        adapter.callback.onAnswered();
    }
    /**
     * Same steps as selectOption1, using option 2. For example, if option 2's text is "x" and the
     * answer is "x", status becomes 1 and both counters go up by one.
     */
    public static void selectOption2(BankExamResultAdapter adapter, BankExamResult result, ViewHolder holder, Bank_ResultData_Model model) {
        String option = result.getOptions().getOption2();

        adapter.markSelected(holder, 2);
        model.setSelected(option);
        if (option.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            model.setQ_status(1);
        }
        else {
            adapter.answeredCount++;
            model.setQ_status(0);
        }
        model.setTime_taken(adapter.secondsElapsed);
        adapter.secondsElapsed = 0;
        adapter.callback.onAnswered();
    }
    /**
     * Same steps, using option 3. Text that differs from the answer only in case or spacing still
     * counts as wrong and gets status 0.
     */
    public static void selectOption3(BankExamResultAdapter adapter, BankExamResult result, ViewHolder holder, Bank_ResultData_Model model) {
        String option = result.getOptions().getOption3();
        adapter.markSelected(holder, 3);
        model.setSelected(option);
        if (option.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            model.setQ_status(1);
        }
        else {
            adapter.answeredCount++;
            model.setQ_status(0);
        }
        model.setTime_taken(adapter.secondsElapsed);
        adapter.secondsElapsed = 0;
        adapter.callback.onAnswered();
    }
    /**
     * Same steps, using option 4's text and index 4 for the highlight.
     */
    public static void selectOption4(BankExamResultAdapter adapter, BankExamResult result, ViewHolder holder, Bank_ResultData_Model model) {
        String answer = result.getOptions().getOption4();
        adapter.markSelected(holder, 4);
        model.setSelected(answer);
        if (answer.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            model.setQ_status(1);
        }
        else {
            adapter.answeredCount++;
            model.setQ_status(0);
        }
        model.setTime_taken(adapter.secondsElapsed);
        adapter.secondsElapsed = 0;
        adapter.callback.onAnswered();
    }
    /**
     * Same steps, using option 5's text and index 5 for the highlight.
     */
    public static void selectOption5(BankExamResultAdapter adapter, BankExamResult result, ViewHolder holder, Bank_ResultData_Model  model) {
        String answer = result.getOptions().getOption5();
        adapter.markSelected(holder, 5);
        model.setSelected(answer);
        if (answer.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.answeredCount++;
            model.setQ_status(1);
        }
        else {
            adapter.answeredCount++;
            model.setQ_status(0);
        }
        model.setTime_taken(adapter.secondsElapsed);
        adapter.secondsElapsed = 0;
        adapter.callback.onAnswered();
    }

    /**
     * Locks a row against further taps and highlights the chosen option. Only values 1 to 5 mark
     * and disable anything, and any other value just makes the layouts and overlays unclickable.
     */
    public final void markSelected(ViewHolder holder, int selected){
       holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);
        holder.option5Layout.setClickable(false);

        // The overlays are locked too, because formula rows receive taps through them rather than
        // through the layouts.
        holder.mathOption1Overlay.setClickable(false);
        holder.mathOption2Overlay.setClickable(false);
        holder.mathOption3Overlay.setClickable(false);
        holder.mathOption4Overlay.setClickable(false);
        holder.mathOption5Overlay.setClickable(false);

        // The chosen option's radio text and its MathView both get the highlight colour, so the
        // choice shows in plain and formula rows alike. All five radios are then disabled.
        switch (selected){
            case 1: {
                holder.option1Radio.setTextColor(Color.parseColor("#168ecc"));
                holder.mathOption1.setTextColor(Color.parseColor("#168ecc"));
                holder.option1Radio.setChecked(true);
                holder.option1Radio.setEnabled(false);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option5Radio.setEnabled(false);
                break;
            }
            case 2: {
                holder.option2Radio.setTextColor(Color.parseColor("#168ecc"));
                holder.mathOption2.setTextColor(Color.parseColor("#168ecc"));
                holder.option2Radio.setChecked(true);
                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
               holder.option1Radio.setEnabled(false);
               holder.option5Radio.setEnabled(false);
                break;
            }
            case 3: {
                holder.option3Radio.setTextColor(Color.parseColor("#168ecc"));
                holder.mathOption3.setTextColor(Color.parseColor("#168ecc"));
                holder.option3Radio.setChecked(true);
                holder.option3Radio.setEnabled(false);
                holder.option2Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
               holder.option1Radio.setEnabled(false);
               holder.option5Radio.setEnabled(false);
                break;
            }
            case 4: {
                holder.option4Radio.setTextColor(Color.parseColor("#168ecc"));
                holder.mathOption4.setTextColor(Color.parseColor("#168ecc"));
                holder.option4Radio.setChecked(true);
                holder.option4Radio.setEnabled(false);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
               holder.option1Radio.setEnabled(false);
               holder.option5Radio.setEnabled(false);
                break;
            }
            case 5: {
                holder.option5Radio.setTextColor(Color.parseColor("#168ecc"));
                holder.mathOption5.setTextColor(Color.parseColor("#168ecc"));
                holder.
                        option5Radio.setChecked(true);
                holder.option5Radio.setEnabled(false);
                holder.option2Radio.setEnabled(false);
                holder.option3Radio.setEnabled(false);
                holder.option4Radio.setEnabled(false);
               holder.option1Radio.setEnabled(false);
               break;
            }
        }
    }
}
