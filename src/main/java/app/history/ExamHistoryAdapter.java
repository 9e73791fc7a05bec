/*
 * Binds exam history records to list rows and turns their string fields into display text and a
 * progress bar. Numeric strings are parsed with fallbacks so a bad value cannot stop binding. The
 * mode and isBank flags, which are fixed for the adapter, decide whether the exam name is hidden
 * and whether the practice button is shown. Each row gets fresh listeners: tapping the row opens
 * the history detail, and tapping the practice button starts the exam again.
 */
package app.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewFactory;

import com.alsavia.pragathi.Model.ExamHistoryDetails_Model;
import com.alsavia.pragathi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int mode;
    public final boolean isBank;
    /**
     * Not final: ExamHistoryResponseCallback replaces this list for the first page and appends to
     * it for later pages, then calls notifyDataSetChanged.
     */
    public ArrayList<ExamHistoryDetails_Model> examHistories;

    public ExamHistoryAdapter(
            ArrayList<ExamHistoryDetails_Model> examHistories,
            Context context,
            int mode,
            boolean isBank
    ) {
        this.examHistories = examHistories;
        this.context = context;
        this.mode = mode;
        this.isBank = isBank;
    }

    @Override
    public int getItemCount() {
        return examHistories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamHistoryViewHolder viewHolder = (ExamHistoryViewHolder) holder;
        ExamHistoryDetails_Model model = examHistories.get(position);

        // There is no else branch. Because mode never changes for an adapter, every row of a
        // mode-4 list hides the name, and no recycled row has to be shown again.
        if (mode == 4) {
            viewHolder.examNameView.setVisibility(View.GONE);
        }

        viewHolder.examNameView.setText(model.getExam_name());

        viewHolder.totalQuestView.setText(model.getTotalQuest());

        viewHolder.totalTimeView.setText(model.getTotalTime() + "M");

        viewHolder.scoreView.setText(model.getScore());
        viewHolder.correctView.setText(model.getCorrect());
        viewHolder.wrongView.setText(model.getWrong());
        viewHolder.skippedView.setText(model.getSkipped());

        int time;
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a missing time falls
            // to 0 as well.
            time = Integer.parseInt(model.getTimeTaken());
        } catch (NumberFormatException ignored) {
            time = 0;
        }

        // Seconds are split into minutes and seconds. For example, 125 becomes "2M 5S" and 45
        // becomes "45S".
        if (time >= 60) {
            viewHolder.timeTakenView.setText((time / 60) + "M " + (time % 60) + "S");
        } else {
            viewHolder.timeTakenView.setText(time + "S");
        }

        String date = model.getDate();
        // Stored dates in yyyy-MM-dd form are shown as day plus short month name, using the
        // default locale. A date in another form is shown as it came, a missing one as nothing.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM");
        Date dateObj = null;
        try {
            dateObj = curFormater.parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        String dt = dateObj != null ? dateFormatter.format(dateObj) : date;
        viewHolder.dateView.setText(dt);

        float score;
        try {
            // Parsing accepts decimals, but the cast when the progress is set drops the fraction,
            // so 7.5 fills the bar to 7.
            score = Float.parseFloat(model.getScore());
        } catch (Exception ignored) {
            score = 0;
        }
        int totalQuest;
        try {
            totalQuest = Integer.parseInt(model.getTotalQuest());
        } catch (Exception ignored) {
            // A missing or non-integer total falls back to 100, the bar's default scale. With
            // score "15" and total "20", the bar shows 15 of 20.
            totalQuest = 100;
        }
        // The max is set first, so a score above the default max of 100 is not cut to it.
        viewHolder.timerProgress.setMax(totalQuest);
        viewHolder.timerProgress.setProgress((int) score);

        // Both listeners are made on every bind, so a recycled row always acts on the model at its
        // current position.
        viewHolder.itemView.setOnClickListener(new ExamHistoryClickListener(this, model));
        viewHolder.practiceView.setOnClickListener(new ExamStartListener(this, model));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewFactory.inflate(parent, R.layout.exam_history_details_item, parent, false);
        return new ExamHistoryViewHolder(view);
    }

    /**
     * An inner class, not a static one, so it can read the adapter's mode and isBank while the row
     * is being created.
     */
    public class ExamHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView
                dateView, examNameView, totalQuestView, totalTimeView,
                scoreView, correctView, wrongView, skippedView,
                timeTakenView, practiceView;
        public ProgressBar timerProgress;

        public ExamHistoryViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            examNameView = itemView.findViewById(R.id.examName);
            totalQuestView = itemView.findViewById(R.id.totalQuest);
            totalTimeView = itemView.findViewById(R.id.totalTime);
            scoreView = itemView.findViewById(R.id.score);
            correctView = itemView.findViewById(R.id.correct);
            wrongView = itemView.findViewById(R.id.wrong);
            skippedView = itemView.findViewById(R.id.skipped);
            timeTakenView = itemView.findViewById(R.id.timeTaken);
            timerProgress = itemView.findViewById(R.id.progressbar_timer);
            practiceView = itemView.findViewById(R.id.praciceTV);

            // The button is only ever made visible here, never hidden. Its starting visibility
            // comes from the layout, and because this runs once per holder it applies to every row
            // the holder later shows.
            if (isBank || mode == 1) {
                practiceView.setVisibility(View.VISIBLE);
            }

        }
    }
}
