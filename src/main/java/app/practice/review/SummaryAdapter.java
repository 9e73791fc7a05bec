/*
 * Lists per-subject results in a RecyclerView where at most one row, the one at selectedPosition,
 * is expanded to show details. A row click goes to SubResultClickListener, which moves
 * selectedPosition, fetches the row's sub-result if it is missing and calls notifyDataSetChanged.
 * onBindViewHolder then renders from that state. The selected row shows a progress bar until its
 * sub-result is set; after that it shows counts, mark, time, a level badge and, outside subject
 * mode, a bar chart. The userId, examId, practiceMode and parentId fields are kept for the
 * listener to build its request.
 */
package app.practice.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pragathi.Model.Subwise_Result;
import com.alsavia.pragathi.R;

import java.util.ArrayList;
import java.util.List;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The backing list; getItemCount reads its size, so it must not be null.
     */
    public List<Subwise_Result> subResults;
    public Context context;
    public boolean subjectMode;

    /**
     * Position of the expanded row, or -1 when no row is expanded; SubResultClickListener writes
     * it and each bind reads it.
     */
    public int selectedPosition = -1;
    public SummaryListener listener;
    public int userId;
    public String examId;
    public boolean practiceMode;
    public int parentId;

    public SummaryAdapter(ArrayList<Subwise_Result> subResults, Context context, boolean subjectMode, SummaryListener listener, int userId, String examId, boolean practiceMode, int parentId) {
        this.subResults = subResults;
        this.context = context;
        this.subjectMode = subjectMode;
        this.listener = listener;
        this.userId = userId;
        this.examId = examId;
        this.practiceMode = practiceMode;
        this.parentId = parentId;
    }

    @Override
    public int getItemCount() {
        return subResults.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(subjectMode?R.layout.summery_sub_item:R.layout.summery_item, viewGroup, false);
        return new SummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SummaryViewHolder holder = (SummaryViewHolder) viewHolder;
        Subwise_Result result = subResults.get(position);
        holder.name.setText(result.getSubject());

        // Resets the row to hidden first because holders are recycled, so a row expanded earlier
        // does not keep its details when bound to another position.
        holder.expandableLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        // Check if the current item is the expanded one
        if (selectedPosition == position) {
            holder.expandButton.setImageResource(R.drawable.arrow_24_down);
            // The selected row's arrow turns 180 degrees with an animation, while unselected rows
            // are set to rotation 0 directly below.
            holder.expandButton.animate().rotation(180).setInterpolator(new AccelerateDecelerateInterpolator());
            // A selected row whose sub-result is still null is loading, so the else branch shows
            // only the progress bar.
            if (result.getSubResult() != null) {
                Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                holder.expandableLayout.setVisibility(View.VISIBLE);
                holder.expandableLayout.startAnimation(slideDown);
                holder.progressBar.setVisibility(View.GONE);

                // The chart and the performance link are filled only outside subject mode.
                // clearChart drops the previous binding's bars before the correct, skipped and
                // wrong bars are added in that order.
                if (!subjectMode) {
                    holder.summaryChart.clearChart();
                    BarModel correctBar = new BarModel(result.getSubResult().getCorrect(), 0xff1cbb61);
                    correctBar.setShowLabel(true);
                    BarModel skippedBar = new BarModel(result.getSubResult().getSkip(), 0xff749dee);
                    skippedBar.setShowLabel(true);
                    BarModel wrongBar = new BarModel(result.getSubResult().getWrong(), 0xfffb3834);
                    wrongBar.setShowLabel(true);
                    holder.summaryChart.addBar(correctBar);
                    holder.summaryChart.addBar(skippedBar);
                    holder.summaryChart.addBar(wrongBar);
                    holder.summaryChart.startAnimation();
                    holder.summaryChart.setShowValues(false);
                    // Set on each bind, so the listener holds the result now shown in this
                    // recycled holder.
                    holder.performanceText.setOnClickListener(new SubwiseClickListener(this, result));
                }

                holder.totalQuestions.setText(String.valueOf(result.getSubResult().getTotal_qs()));
                holder.correctCount.setText(String.valueOf(result.getSubResult().getCorrect()));
                holder.skippedCount.setText(String.valueOf(result.getSubResult().getSkip()));
                // Shows the question count times 45 with an " s" suffix; for example, 20 questions
                // give "900 s".
                holder.maxTime.setText(result.getSubResult().getTotal_qs() * 45 + " s");
                holder.wrongCount.setText(String.valueOf(result.getSubResult().getWrong()));
                holder.markText.setText(String.valueOf(result.getSubResult().getMark()));
                holder.timeText.setText(result.getSubResult().getTime() + " s");

                // Stays null for any p_status outside 1 to 6, so setText clears the label for such
                // values.
                String levelText = null;

                // Each level from 1 to 6 gets its own border drawable, text colour and label; for
                // example, 3 gives the average border and colour and the text "Average".
                switch (result.getSubResult().getP_status()) {
                    case 1:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_vpoor_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_vpoor));
                        levelText = "Very Weak";
                        break;
                    case 2:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_poor_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_poor));
                        levelText = "Weak";
                        break;
                    case 3:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_average_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_average));
                        levelText = "Average";
                        break;
                    case 4:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_good_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_good));
                        levelText = "Good";
                        break;
                    case 5:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_vgood_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_vgood));
                        levelText = "Very Good";
                        break;
                    case 6:
                        holder.level.setBackgroundDrawable(context.getDrawable(R.drawable.practice_style_excellent_border));
                        holder.level.setTextColor(context.getResources().getColor(R.color.perfo_excellent));
                        levelText = "Excellent";
                        break;
                }
                holder.level.setText(levelText);
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.expandableLayout.setVisibility(View.GONE);
            }
        } else {
            holder.expandButton.setRotation(0);
        }

        // A new listener on each bind captures the current position and result, so a recycled
        // holder never acts on the item it showed before.
        holder.itemView.setOnClickListener(new SubResultClickListener(this, position, result, holder));

    }

    /**
     * Looks up the row's views once per inflation, so binding does not search the view tree again.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView level;
        public TextView totalQuestions;
        public TextView correctCount;
        public TextView skippedCount;
        public TextView maxTime;
        public TextView wrongCount;
        public TextView markText;
        public TextView timeText;
        public ProgressBar progressBar;
        public ImageButton expandButton;
        public LinearLayout expandableLayout;
        public TextView performanceText;
        public BarChart summaryChart;

        public SummaryViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            level = view.findViewById(R.id.level);

            totalQuestions = view.findViewById(R.id.totalQuest);
            correctCount = view.findViewById(R.id.correctAnswer);
            skippedCount = view.findViewById(R.id.skippedQuest);
            maxTime = view.findViewById(R.id.maxForeach);
            wrongCount = view.findViewById(R.id.wrongAns);
            markText = view.findViewById(R.id.markPro);
            timeText = view.findViewById(R.id.timePro);
            expandButton = view.findViewById(R.id.btn);
            expandableLayout = view.findViewById(R.id.expandable_layout);
            this.performanceText = view.findViewById(R.id.performanceTV);
            this.summaryChart = view.findViewById(R.id.summaryGraph);

            this.progressBar = view.findViewById(R.id.itemProgress);

        }
    }

    /**
     * Marker interface with no methods; the adapter only stores the instance it is given.
     */
    public interface SummaryListener {
    }
}
