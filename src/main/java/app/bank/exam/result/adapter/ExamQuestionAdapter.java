/*
 * Binds a list of exam questions to RecyclerView rows and records answers as they are chosen. Each
 * question at index i in questions pairs with the answer record at index i in resultDataList,
 * which must hold one record per question before any row binds. A background Timer counts the
 * seconds since the last answer. selectOption1 to selectOption5 store the chosen text, score it
 * against the answer, save and zero that count, then have the listener refresh its totals.
 * onBindViewHolder redraws a row from its record, and setShowAll switches the list to only the
 * unanswered questions.
 */
package app.bank.exam.result.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Home.TodayExam.BankExam.TopicExamBank;
import com.alsavia.pragathi.Model.Bank_ResultData_Model;
import com.alsavia.pragathi.Model.Options;
import com.alsavia.pragathi.Model.TExamQuestResult;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import katex.hourglass.in.mathlib.MathView;

/**
 * Rows are inflated from practice_item_bank, and each shows the question as text or formula, an
 * optional image, and five option rows.
 */
public class ExamQuestionAdapter extends RecyclerView.Adapter {

    /**
     * questions is the full list, and filteredQuestions holds the unanswered entries from it; the
     * filtered list is read only while showingAll is false.
     */
    public ArrayList<TExamQuestResult> questions, filteredQuestions;
    public int currentPosition;
    public int mode;
    /* q_status: 1 (right), 0 (wrong), 2 (not answered yet) */
    public ArrayList<Bank_ResultData_Model> resultDataList = new ArrayList<Bank_ResultData_Model>();
    /**
     * Chooses which list getItemCount and onBindViewHolder index. Change it through setShowAll so
     * that the filtered list is rebuilt to match.
     */
    public boolean showingAll = true;
    public Timer timer; //timer for question
    /**
     * Incremented on the Timer thread each second and read and zeroed on the main thread by the
     * selectOption methods, so it is volatile for visibility across threads.
     */
    public volatile long elapsedSeconds;
    /**
     * Both counters only rise: each answer adds one to attemptedCount, and a right answer also
     * adds one to correctCount.
     */
    public int correctCount,attemptedCount; //answer counts
    /**
     * Must be a TopicExamBank at runtime, since every selectOption method casts it to that type.
     */
    public ExamAdapterListener listener; // reference to the listener




    // Interface to communicate back to the activity
    public interface ExamAdapterListener {

    }

    /**
     * Keeps the caller's question list itself rather than a copy. It starts with an empty filter
     * and zero counts, and starts the second counter at once.
     */
    public ExamQuestionAdapter(ArrayList<TExamQuestResult> questions, int pos, ExamAdapterListener listener, int mode) {
        this.questions = questions;
        this.filteredQuestions = new ArrayList<TExamQuestResult>();

        this.currentPosition = pos;
        this.listener = listener;
        this.mode = mode;
        elapsedSeconds = 0;
        attemptedCount = 0; correctCount =0;

        timer = new Timer();
        // First tick comes after 1 ms and then one every 1000 ms, so elapsedSeconds counts whole
        // seconds since creation or since the last answer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                elapsedSeconds++;
            }
        }, 1, 1000);


    }

    /**
     * Records option 1 as the answer. It locks and highlights the row, stores the option text,
     * scores it by string match with the answer, then saves the seconds counted since the previous
     * answer and restarts the count. For example, with elapsedSeconds at 37 and a wrong pick,
     * attemptedCount rises by one, q_status becomes 0, time_taken is 37 and the counter returns to
     * 0.
     */
    public static void selectOption1(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionViewHolder holder, Bank_ResultData_Model bank_resultData_model) {
        String optioSelected = result.getOptions().getOption1();
        adapter.highlightSelectedOption(holder, 1);
        bank_resultData_model.setSelected(optioSelected);
        // The comparison is exact and case sensitive, so text that differs only in spacing or
        // markup counts as wrong.
        if (optioSelected.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(1); // 1 is for Correct
        } else {
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(0); // 0 is for Incorrect
        }
        bank_resultData_model.setTime_taken(adapter.elapsedSeconds);
        // Zeroing here makes the next question's time run from this answer, not from when that
        // question was shown.
        adapter.elapsedSeconds = 0;

        // Throws ClassCastException if the listener is of any other type.
        TopicExamBank topicExamBank = (TopicExamBank) adapter.listener;
        topicExamBank.updateCountText();
    }

    /**
     * Same steps as selectOption1, using option 2's text and highlight.
     */
    public static void selectOption2(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionViewHolder holder, Bank_ResultData_Model bank_resultData_model) {
        String optioSelected = result.getOptions().getOption2();
        adapter.highlightSelectedOption(holder, 2);
        bank_resultData_model.setSelected(optioSelected);
        if (optioSelected.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(1); // 1 is for Correct
        } else {
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(0);// 0 is for Incorrect
        }
        bank_resultData_model.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;

        TopicExamBank topicExamBank = (TopicExamBank) adapter.listener;
        topicExamBank.updateCountText();
    }

    /**
     * Same steps as selectOption1, using option 3's text and highlight.
     */
    public static void selectOption3(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionViewHolder holder, Bank_ResultData_Model bank_resultData_model) {
        String optioSelected = result.getOptions().getOption3();
        adapter.highlightSelectedOption(holder, 3);
        bank_resultData_model.setSelected(optioSelected);
        if (optioSelected.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(1); // 1 is for Correct
        } else {
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(0);// 0 is for Incorrect
        }
        bank_resultData_model.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;

        TopicExamBank topicExamBank = (TopicExamBank) adapter.listener;
        topicExamBank.updateCountText();
    }

    /**
     * Same steps as selectOption1, using option 4's text and highlight.
     */
    public static void selectOption4(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionViewHolder holder, Bank_ResultData_Model bank_resultData_model) {
        String optioSelected = result.getOptions().getOption4();
        adapter.highlightSelectedOption(holder, 4);
        bank_resultData_model.setSelected(optioSelected);
        if (optioSelected.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(1); // 1 is for Correct
        } else {
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(0);// 0 is for Incorrect
        }
        bank_resultData_model.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;

        TopicExamBank topicExamBank = (TopicExamBank) adapter.listener;
        topicExamBank.updateCountText();
    }

    /**
     * Same steps as selectOption1, using option 5's text and highlight.
     */
    public static void selectOption5(ExamQuestionAdapter adapter, TExamQuestResult result, ExamQuestionViewHolder holder, Bank_ResultData_Model bank_resultData_model) {
        String optioSelected = result.getOptions().getOption5();
        adapter.highlightSelectedOption(holder, 5);
        bank_resultData_model.setSelected(optioSelected);
        if (optioSelected.equals(result.getAnswer())) {
            adapter.correctCount++;
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(1); // 1 is for Correct
        } else {
            adapter.attemptedCount++;
            bank_resultData_model.setQ_status(0);// 0 is for Incorrect
        }
        bank_resultData_model.setTime_taken(adapter.elapsedSeconds);
        adapter.elapsedSeconds = 0;

        TopicExamBank topicExamBank = (TopicExamBank) adapter.listener;
        topicExamBank.updateCountText();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list when showingAll is false, so the positions passed to
        // onBindViewHolder then index that list.
        return showingAll ? questions.size() : filteredQuestions.size();
    }


    /**
     * Inflates one row and wraps it in a holder that looks up its views once.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        //inflates the items
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item_bank, parent, false);
        return new ExamQuestionViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder2, final int position) {
        ExamQuestionViewHolder holder = (ExamQuestionViewHolder)holder2;
        // When filtering, position indexes filteredQuestions, so it is mapped back to the index in
        // questions, which also indexes resultDataList.
        int originalPosition = position;
        if (!showingAll) {
            // indexOf finds the first equal entry. For example, if the filter holds the questions
            // at indexes 1 and 4, position 1 maps to 4 and the row is numbered 5.
            originalPosition = questions.indexOf(filteredQuestions.get(position));
        }
        // Numbers are 1-based and follow the full list, even in the filtered view.
        holder.questionNumber.setText(String.valueOf(originalPosition + 1));

        final TExamQuestResult result = questions.get(originalPosition);
        // Throws IndexOutOfBoundsException if resultDataList is shorter than questions.
        final Bank_ResultData_Model bank_resultData_model = resultDataList.get(originalPosition);


        // default settings
        holder.option1Button.setTextColor(Color.parseColor("#000000"));
        holder.option2Button.setTextColor(Color.parseColor("#000000"));
        holder.option3Button.setTextColor(Color.parseColor("#000000"));
        holder.option4Button.setTextColor(Color.parseColor("#000000"));
        holder.option5Button.setTextColor(Color.parseColor("#000000"));

        holder.option1Math.setTextColor(Color.parseColor("#000000"));
        holder.option3Math.setTextColor(Color.parseColor("#000000"));
        holder.option2Math.setTextColor(Color.parseColor("#000000"));
        holder.option4Math.setTextColor(Color.parseColor("#000000"));
        holder.option5Math.setTextColor(Color.parseColor("#000000"));

        // Recycled holders keep the colours and checked state of the last question they showed, so
        // every option is reset before this question's state is applied.
        holder.option1Button.setChecked(false);
        holder.option2Button.setChecked(false);
        holder.option3Button.setChecked(false);
        holder.option4Button.setChecked(false);
        holder.option5Button.setChecked(false);


        if (bank_resultData_model.getQ_status() == 2) {  // not answered yet: reset the options so one can be chosen

            holder.option1Button.setTextColor(Color.parseColor("#000000"));
            holder.option2Button.setTextColor(Color.parseColor("#000000"));
            holder.option3Button.setTextColor(Color.parseColor("#000000"));
            holder.option4Button.setTextColor(Color.parseColor("#000000"));
            holder.option5Button.setTextColor(Color.parseColor("#000000"));

            holder.option1Math.setTextColor(Color.parseColor("#000000"));
            holder.option3Math.setTextColor(Color.parseColor("#000000"));
            holder.option2Math.setTextColor(Color.parseColor("#000000"));
            holder.option4Math.setTextColor(Color.parseColor("#000000"));
            holder.option5Math.setTextColor(Color.parseColor("#000000"));

            holder.option1Button.setChecked(false);
            holder.option2Button.setChecked(false);
            holder.option3Button.setChecked(false);
            holder.option4Button.setChecked(false);
            holder.option5Button.setChecked(false);

            // Re-enables the clicks and buttons that highlightSelectedOption turned off when this
            // holder last showed an answered question.
            holder.option1Layout.setClickable(true);
            holder.option2Layout.setClickable(true);
            holder.option3Layout.setClickable(true);
            holder.option4Layout.setClickable(true);
            holder.option5Layout.setClickable(true);


            holder.option1Button.setEnabled(true);
            holder.option2Button.setEnabled(true);
            holder.option3Button.setEnabled(true);
            holder.option4Button.setEnabled(true);
            holder.option5Button.setEnabled(true);
        }
        else {
            // answered: show the chosen option
            String selected_ans = bank_resultData_model.getSelected();
            Options options = result.getOptions();

            // Recovers which option was picked by comparing the stored text with each option in
            // order. If two options share text the first one wins, and if none match, selected_opt
            // stays 0.
            int selected_opt = 0;
            if (selected_ans.equals(options.getOption1()))
                selected_opt = 1;
            else if (selected_ans.equals(options.getOption2()))
                selected_opt = 2;
            else if (selected_ans.equals(options.getOption3()))
                selected_opt = 3;
            else if (selected_ans.equals(options.getOption4()))
                selected_opt = 4;
            else if (selected_ans.equals(options.getOption5()))
                selected_opt = 5;

            // With 0, highlightSelectedOption only locks the rows and highlights nothing.
            highlightSelectedOption(holder, selected_opt);
        }

        // Formula questions show the question and options in formula views and blank the radio
        // labels, so each option's text appears once.
        if (result.getFormula_status() == 1) {
            holder.questionMath.setVisibility(View.VISIBLE);
            holder.questionText.setVisibility(View.GONE);
            holder.option1Math.setVisibility(View.VISIBLE);
            holder.option2Math.setVisibility(View.VISIBLE);
            holder.option3Math.setVisibility(View.VISIBLE);
            holder.option4Math.setVisibility(View.VISIBLE);
            holder.option5Math.setVisibility(View.VISIBLE);

            holder.questionMath.setDisplayText(result.getQuestion());
            holder.option1Math.setDisplayText(result.getOptions().getOption1());
            holder.option2Math.setDisplayText(result.getOptions().getOption2());
            holder.option3Math.setDisplayText(result.getOptions().getOption3());
            holder.option4Math.setDisplayText(result.getOptions().getOption4());
            holder.option5Math.setDisplayText(result.getOptions().getOption5());

            holder.option1Button.setText("");
            holder.option2Button.setText("");
            holder.option3Button.setText("");
            holder.option4Button.setText("");
            holder.option5Button.setText("");

        } else {
            holder.questionMath.setVisibility(View.GONE);
            holder.questionText.setVisibility(View.VISIBLE);
            holder.option1Math.setVisibility(View.GONE);
            holder.option2Math.setVisibility(View.GONE);
            holder.option3Math.setVisibility(View.GONE);
            holder.option4Math.setVisibility(View.GONE);
            holder.option5Math.setVisibility(View.GONE);

            // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                holder.questionText.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                holder.option1Button.setText(Html.fromHtml(result.getOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                holder.option2Button.setText(Html.fromHtml(result.getOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                holder.option4Button.setText(Html.fromHtml(result.getOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
                holder.option3Button.setText(Html.fromHtml(result.getOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                holder.option5Button.setText(Html.fromHtml(result.getOptions().getOption5(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.questionText.setText(Html.fromHtml(result.getQuestion()));
                holder.option1Button.setText(Html.fromHtml(result.getOptions().getOption1()));
                holder.option2Button.setText(Html.fromHtml(result.getOptions().getOption2()));
                holder.option3Button.setText(Html.fromHtml(result.getOptions().getOption3()));
                holder.option4Button.setText(Html.fromHtml(result.getOptions().getOption4()));
                holder.option5Button.setText(Html.fromHtml(result.getOptions().getOption5()));
            }
        }


        // Check image availability and load image if available
        if (result.getImage() != null && result.getImage().length() > 0) {
            holder.questionImage.setVisibility(View.VISIBLE);
            String baseImagePath = "https://media.example/my/uploads/bank_question/";
            // The stored image value is a file name appended to the fixed base path.
            String holeImagePath = baseImagePath + result.getImage();

            // Picasso loads the image asynchronously into the row's ImageView, with no callback.
            Picasso.get().load(holeImagePath).into(holder.questionImage, null);
        } else {
            // Hidden otherwise, so a recycled row does not keep the previous question's image.
            holder.questionImage.setVisibility(View.GONE);
        }

        // Answered questions get no new listeners, so they stay locked. For unanswered ones,
        // setOnClickListener also makes each layout and overlay clickable again, undoing any lock
        // a recycled holder carries. Each listener captures this holder and record, so a tap
        // records the answer for this question.
        if(bank_resultData_model.getQ_status()==2) {
            holder.option1Layout.setOnClickListener(new QuestionOption1ClickListener(this, result, holder, bank_resultData_model));
            // Layout and overlay take the same kind of listener, so a tap on either one records
            // option 1.
            holder.option1Overlay.setOnClickListener(new QuestionOption1ClickListener(this, result, holder, bank_resultData_model));

            holder.option2Layout.setOnClickListener(new QuestionOption2ClickListener(this, result, holder, bank_resultData_model));
            holder.option2Overlay.setOnClickListener(new QuestionOption2ClickListener(this, result, holder, bank_resultData_model));

            holder.option3Layout.setOnClickListener(new QuestionOption3ClickListener(this, result, holder, bank_resultData_model));
            holder.option3Overlay.setOnClickListener(new QuestionOption3ClickListener(this, result, holder, bank_resultData_model));

            holder.option4Layout.setOnClickListener(new QuestionOption4ClickListener(this, result, holder, bank_resultData_model));
            holder.option4Overlay.setOnClickListener(new QuestionOption4ClickListener(this, result, holder, bank_resultData_model));

            holder.option5Layout.setOnClickListener(new QuestionOption5ClickListener(this, result, holder, bank_resultData_model));
            holder.option5Overlay.setOnClickListener(new QuestionOption5ClickListener(this, result, holder, bank_resultData_model));
        }
    }

    /**
     * Rebuilds the filter from the current records, so it reflects answers given since the last
     * call. For example, statuses 1, 2, 0, 2 keep the questions at indexes 1 and 3, and
     * getItemCount becomes 2. With showAll true, the filter is only emptied.
     */
    public void setShowAll(boolean showAll) {
        this.showingAll = showAll;

        filteredQuestions.clear();

        if (!showAll) {
            for (int i = 0; i < questions.size(); i++) {
                if (resultDataList.get(i).getQ_status() == 2) {
                    filteredQuestions.add(questions.get(i));
                }
            }
        }

        // A full rebind is needed because both the item count and the position mapping change.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, found once at creation so that binding does no lookups.
     */
    public class ExamQuestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView questionImage;
        public TextView questionText;
        public RadioButton option1Button, option2Button, option3Button, option4Button, option5Button;
        public TextView questionNumber;
        public MathView questionMath, option1Math, option2Math, option3Math, option4Math, option5Math;
        public TextView option1Overlay, option2Overlay, option3Overlay, option4Overlay, option5Overlay;
        public LinearLayout option1Layout, option2Layout, option3Layout, option4Layout, option5Layout;

        public ExamQuestionViewHolder(View v) {
            super(v);
            questionNumber = v.findViewById(R.id.q_no);

            questionText = v.findViewById(R.id.question);
            option1Button = v.findViewById(R.id.option1);
            option2Button = v.findViewById(R.id.option2);
            option3Button = v.findViewById(R.id.option3);
            option4Button = v.findViewById(R.id.option4);
            option5Button = v.findViewById(R.id.option5);

            questionMath = v.findViewById(R.id.mathQuestion);
            questionImage = v.findViewById(R.id.qnImage);
            option1Layout = v.findViewById(R.id.option1Lyt);
            option2Layout = v.findViewById(R.id.option2Lyt);
            option3Layout = v.findViewById(R.id.option3Lyt);
            option4Layout = v.findViewById(R.id.option4Lyt);
            option5Layout = v.findViewById(R.id.option5Lyt);
            option1Math = v.findViewById(R.id.mathOption1);
            option2Math = v.findViewById(R.id.mathOption2);
            option3Math = v.findViewById(R.id.mathOption3);
            option4Math = v.findViewById(R.id.mathOption4);
            option5Math = v.findViewById(R.id.mathOption5);
            option5Overlay = v.findViewById(R.id.mathOpt5Overlay);

            option4Overlay = v.findViewById(R.id.mathOpt4Overlay);
            option3Overlay = v.findViewById(R.id.mathOpt3Overlay);
            option2Overlay = v.findViewById(R.id.mathOpt2Overlay);
            option1Overlay = v.findViewById(R.id.mathOpt1Overlay);
        }
    }

    /**
     * Locks all five option rows and overlays against further taps. It then checks the chosen
     * radio button, gives it and its formula view the highlight colour, and disables the other
     * four buttons. It never clears colours set earlier, so onBindViewHolder resets those first. A
     * value outside 1 to 5 matches no case and leaves only the lock.
     */
    public final void highlightSelectedOption(ExamQuestionViewHolder holder, int selectedOption) {
        holder.option1Layout.setClickable(false);
        holder.option2Layout.setClickable(false);
        holder.option3Layout.setClickable(false);
        holder.option4Layout.setClickable(false);
        holder.option5Layout.setClickable(false);

        holder.option1Overlay.setClickable(false);
        holder.option2Overlay.setClickable(false);
        holder.option3Overlay.setClickable(false);
        holder.option4Overlay.setClickable(false);
        holder.option5Overlay.setClickable(false);

        switch (selectedOption) {
            case 1:
                holder.option1Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option1Button.setChecked(true);
                // The chosen button stays enabled while the other four are disabled, so only the
                // picked option remains active.
                holder.option1Button.setEnabled(true);

                holder.option2Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option4Button.setEnabled(false);
                holder.option5Button.setEnabled(false);


                break;

            case 2:
                holder.option2Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option2Button.setChecked(true);
                holder.option2Button.setEnabled(true);

                holder.option4Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                holder.option5Button.setEnabled(false);
                break;

            case 3:
                holder.option3Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option3Button.setChecked(true);
                holder.option3Button.setEnabled(true);

                holder.option2Button.setEnabled(false);
                holder.option4Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                holder.option5Button.setEnabled(false);
                break;

            case 4:
                holder.option4Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option4Button.setChecked(true);
                holder.option4Button.setEnabled(true);

                holder.option2Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                holder.option5Button.setEnabled(false);
                break;

            case 5:
                holder.option5Button.setTextColor(Color.parseColor("#0dab51"));
                holder.option5Math.setTextColor(Color.parseColor("#0dab51"));
                holder.option5Button.setChecked(true);
                holder.option5Button.setEnabled(true);

                holder.option4Button.setEnabled(false);
                holder.option2Button.setEnabled(false);
                holder.option3Button.setEnabled(false);
                holder.option1Button.setEnabled(false);
                break;

        }

    }
}
