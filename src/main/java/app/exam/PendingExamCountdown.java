/*
 * Counts down to a scheduled exam's start on a today-exam row, showing hours, minutes and seconds
 * without animation. Clicks meanwhile get a please-wait toast. When the time left reaches zero it
 * stops and hands the row to TodayExamAdapter.onFinish, which replaces it with an
 * ActiveExamCountdown.
 */
package app.exam;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pragathi.Model.TodayExamList;

public class PendingExamCountdown extends CountDownTimer {

    public final TodayExamAdapter adapter;
    public final long[] startTimes;
    public final TodayExamAdapter.ExamViewHolder holder;
    public final TodayExamList exam;

    public PendingExamCountdown(TodayExamAdapter adapter, long millisInFuture, long countDownInterval, long[] startTimes, TodayExamAdapter.ExamViewHolder holder, TodayExamList exam){
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.startTimes = startTimes;
        this.holder = holder;
        this.exam = exam;
    }


    @Override
    public void onTick(long seconds)  {
        startTimes[0]--;
        // Same arithmetic as ActiveExamCountdown, with the start time as target; % 86400 drops
        // whole days, so a start 90,061,000 ms after creation gives about 90061 and shows 1h 1m
        // 1s.
        Long serverUptimeSeconds =
                (seconds - startTimes[0]) / 1000;

        String hoursLeft = String.format("%d", (serverUptimeSeconds % 86400) / 3600);
        String minutesLeft = String.format("%d", ((serverUptimeSeconds % 86400) % 3600) / 60);
        String secondsLeft = String.format("%d", ((serverUptimeSeconds % 86400) % 3600) % 60);

        holder.countDown.setText(hoursLeft + "h " + minutesLeft + "m ");
        holder.seconds.setText(secondsLeft + "s ");

        if (serverUptimeSeconds <= 0) {
            // cancel() comes first because onFinish here does not stop this timer itself.
            cancel();
            onFinish();
        } else {
            holder.startText.setText("Exam not started yet");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(adapter.context, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void onFinish() {
        adapter.onFinish(holder, exam);
    }


}
