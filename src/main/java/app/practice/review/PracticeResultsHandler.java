/*
 * Presents practice questions in a RecyclerView and records one answer per question. setResults
 * loads the questions and builds a parallel list of answer records, which onBindViewHolder,
 * setUnansweredOnly and answer all index in step with results. A tap on an open option goes
 * through a per-option click listener to answer. That call updates the record, the counts and the
 * timing clock, rebinds the list so the answered row locks, and then tells the Listener.
 * setUnansweredOnly switches the list between all questions and a snapshot of the unanswered ones.
 */
package app.practice.review;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.PracticeResult;
import com.alsavia.pragathi.Model.ResultData_Model;
import com.alsavia.pragathi.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import katex.hourglass.in.mathlib.MathView;

/**
 * The questions of a practice exam (Practice_2). resultList holds one answer record per question at
 * the same index: status 2 while unanswered, 1 right, 0 wrong. An answered row is locked with its
 * choice marked. The Option*ResultClickListeners (option rows and their formula overlays) answer through
 * the handle methods.
 */
public class PracticeResultsHandler extends RecyclerView.Adapter<PracticeResultsHandler.ResultHolder> {

    /** Told after each answer, once the counts are updated. */
    public interface Listener {
        void updateCountText();
    }

    public List<PracticeResult> results;
    /**
     * Parallel to results: entry i is the answer record for results.get(i). Binding and filtering
     * read it by the same index, so it needs one entry per question, which setResults builds.
     */
    public ArrayList<ResultData_Model> resultList = new ArrayList<>();
    /**
     * A snapshot taken by setUnansweredOnly. Answering a question later does not remove it from
     * here until setUnansweredOnly runs again.
     */
    public final ArrayList<PracticeResult> unanswered = new ArrayList<>();
    public final Listener listener;
    public final int userId;
    /**
     * Changed only in answer, and only upward: attendedCount by one per answer, correctCount by
     * one per right answer.
     */
    public int attendedCount, correctCount;
    /** The list shows all the questions (else only the unanswered ones). */
    public boolean viewAll = true;
    /**
     * Start of the interval for the next answer's time_taken. It is reset on load and after each
     * answer.
     */
    public long lastAnswer = SystemClock.elapsedRealtime();

    public PracticeResultsHandler(ArrayList<PracticeResult> results, int userId, Listener listener) {
        this.results = results;
        this.userId = userId;
        this.listener = listener;
    }

    /** Shows the exam's questions, each unanswered. */
    public void setResults(List<PracticeResult> results, String examId) {
        this.results = results;
        resultList = new ArrayList<>();
        for (PracticeResult result : results) {
            resultList.add(new ResultData_Model(result.getId(), result.getSub_id(), result.getTop_parent(), 2, userId, examId));
        }
        // Restarting the clock here makes the first answer's time count from when the questions
        // appear, not from when the adapter was built.
        lastAnswer = SystemClock.elapsedRealtime();
        notifyDataSetChanged();
    }

    /** Shows only the questions still unanswered now, or all of them. */
    public void setUnansweredOnly(boolean unansweredOnly) {
        viewAll = !unansweredOnly;
        unanswered.clear();
        // Walks results by index so it can read the record at the same index. For example, if
        // records 1 and 3 still have status 2, unanswered becomes [results[1], results[3]].
        for (int i = 0; i < results.size(); i++) {
            if (resultList.get(i).getQ_status() == 2) {
                unanswered.add(results.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewAll ? results.size() : unanswered.size();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.practice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // In filtered mode the row position is mapped back to the question's index in results.
        // With unanswered = [results[1], results[3]], position 1 gives index 3. indexOf uses
        // equals and returns the first match.
        int index = viewAll ? position : results.indexOf(unanswered.get(position));
        PracticeResult result = results.get(index);
        ResultData_Model model = resultList.get(index);
        // Numbered by the index in results, not by the row position, so a filtered row still shows
        // its original number (index 3 shows "4").
        holder.questionNumber.setText(String.valueOf(index + 1));
        String[] options = {result.getOptions().getOption1(), result.getOptions().getOption2(), result.getOptions().getOption3(), result.getOptions().getOption4()};
        boolean formula = result.getFormula_status() == 1;
        holder.question.setVisibility(formula ? View.GONE : View.VISIBLE);
        holder.mathQuestion.setVisibility(formula ? View.VISIBLE : View.GONE);
        if (formula) {
            holder.mathQuestion.setDisplayText(result.getQuestion());
        } else {
            holder.question.setText(Html.fromHtml(result.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        }
        // Entries 0 to 3 of options, radios, layouts, maths and overlays all refer to the same
        // option, so these arrays must stay in the same order.
        for (int i = 0; i < 4; i++) {
            // Checked state and colour are reset first because a recycled holder keeps what the
            // previous item set.
            holder.radios[i].setChecked(false);
            holder.radios[i].setTextColor(Color.BLACK);
            // In formula mode the radio carries no text. The MathView shows the option, and the
            // overlay above it takes the taps.
            holder.radios[i].setText(formula ? "" : Html.fromHtml(options[i], Html.FROM_HTML_MODE_COMPACT));
            holder.maths[i].setVisibility(formula ? View.VISIBLE : View.GONE);
            holder.overlays[i].setVisibility(formula ? View.VISIBLE : View.GONE);
            if (formula) {
                holder.maths[i].setDisplayText(options[i]);
            }
            boolean open = model.getQ_status() == 2;
            holder.layouts[i].setClickable(open);
            holder.overlays[i].setClickable(open);
            // Once answered, only the chosen option's radio stays enabled, and it is checked in
            // green below. The choice is matched by option text, so options with identical text
            // would all be marked.
            holder.radios[i].setEnabled(open || options[i].equals(model.getSelected()));
            if (!open && options[i].equals(model.getSelected())) {
                holder.radios[i].setChecked(true);
                holder.radios[i].setTextColor(Color.parseColor("#0dab51"));
            }
        }
        if (result.getImage() != null && !result.getImage().isEmpty()) {
            holder.questionImage.setVisibility(View.VISIBLE);
            Picasso.get().load("https://media.example/my/uploads/question/" + result.getImage()).into(holder.questionImage);
        } else {
            holder.questionImage.setVisibility(View.GONE);
        }
        // Listeners are attached only to open questions. A recycled holder may keep listeners from
        // an earlier item, but the setClickable(false) calls above stop taps on a locked row from
        // reaching them.
        if (model.getQ_status() == 2) {
            holder.layouts[0].setOnClickListener(new Option1ResultClickListener(this, result, holder, model));
            holder.overlays[0].setOnClickListener(new Option1ResultClickListener(this, result, holder, model));
            holder.layouts[1].setOnClickListener(new Option2ResultClickListener(this, result, holder, model));
            holder.overlays[1].setOnClickListener(new Option2ResultClickListener(this, result, holder, model));
            holder.layouts[2].setOnClickListener(new Option3ResultClickListener(this, result, holder, model));
            holder.overlays[2].setOnClickListener(new Option3ResultClickListener(this, result, holder, model));
            holder.layouts[3].setOnClickListener(new Option4ResultClickListener(this, result, holder, model));
            holder.overlays[3].setOnClickListener(new Option4ResultClickListener(this, result, holder, model));
        }
    }

    /** Records the chosen option: right or wrong, the seconds since the last answer; the row locks. */
    public static void answer(PracticeResultsHandler host, PracticeResult result, ResultData_Model model, String option) {
        model.setSelected(option);
        // Right or wrong is decided by comparing the chosen option's text with the answer text.
        model.setQ_status(option.equals(result.getAnswer()) ? 1 : 0);
        host.attendedCount++;
        if (model.getQ_status() == 1) {
            host.correctCount++;
        }
        long now = SystemClock.elapsedRealtime();
        // Whole seconds by integer division: 12,750 ms since the last answer stores 12.
        model.setTime_taken((now - host.lastAnswer) / 1000);
        host.lastAnswer = now;
        // Rebinding is what locks this row, because its status is no longer 2. The Listener is
        // called only after this, so it sees the updated counts.
        host.notifyDataSetChanged();
        host.listener.updateCountText();
    }

    /**
     * The holder argument is passed along with the others, and the option's text is handed to
     * answer.
     */
    public static void answerOption1(PracticeResultsHandler host, PracticeResult result, ResultHolder holder, ResultData_Model model) {
        answer(host, result, model, result.getOptions().getOption1());
    }

    public static void answerOption2(PracticeResultsHandler host, PracticeResult result, ResultHolder holder, ResultData_Model model) {
        answer(host, result, model, result.getOptions().getOption2());
    }

    public static void answerOption3(PracticeResultsHandler host, PracticeResult result, ResultHolder holder, ResultData_Model model) {
        answer(host, result, model, result.getOptions().getOption3());
    }

    public static void answerOption4(PracticeResultsHandler host, PracticeResult result, ResultHolder holder, ResultData_Model model) {
        answer(host, result, model, result.getOptions().getOption4());
    }

    /**
     * Finds each row view once. Option views are grouped into four-entry arrays so binding can
     * loop over them.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {
        public TextView questionNumber, question;
        public MathView mathQuestion;
        public ImageView questionImage;
        public RadioButton[] radios;
        public LinearLayout[] layouts;
        public MathView[] maths;
        public TextView[] overlays;

        public ResultHolder(View view) {
            super(view);
            questionNumber = view.findViewById(R.id.q_no);
            question = view.findViewById(R.id.question);
            mathQuestion = view.findViewById(R.id.mathQuestion);
            questionImage = view.findViewById(R.id.qnImage);
            radios = new RadioButton[]{view.findViewById(R.id.option1), view.findViewById(R.id.option2), view.findViewById(R.id.option3), view.findViewById(R.id.option4)};
            layouts = new LinearLayout[]{view.findViewById(R.id.option1Lyt), view.findViewById(R.id.option2Lyt), view.findViewById(R.id.option3Lyt), view.findViewById(R.id.option4Lyt)};
            maths = new MathView[]{view.findViewById(R.id.mathOption1), view.findViewById(R.id.mathOption2), view.findViewById(R.id.mathOption3), view.findViewById(R.id.mathOption4)};
            overlays = new TextView[]{view.findViewById(R.id.mathOpt1Overlay), view.findViewById(R.id.mathOpt2Overlay), view.findViewById(R.id.mathOpt3Overlay), view.findViewById(R.id.mathOpt4Overlay)};
        }
    }
}
