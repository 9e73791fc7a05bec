/*
 * Counts down the time left until a running exam's end and shows it on a today-exam row in
 * blinking hours, minutes and seconds. TodayExamAdapter.onFinish creates it with the parsed end
 * time as millisInFuture and stores it in the row's timer. Each tick keeps the row set to open the
 * exam popup. When the time left reaches zero, onFinish switches the row to the no-exam state.
 */
package app.exam;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.alsavia.pragathi.Model.TodayExamList;

public class ActiveExamCountdown extends CountDownTimer {

    public final TodayExamAdapter adapter;
    /**
     * One-element array holding the clock time in ms when the timer was made; onTick lowers it by
     * one on each tick.
     */
    public final long[] startTimes;
    public final TodayExamAdapter.ExamViewHolder holder;
    public final TodayExamList exam;

    public ActiveExamCountdown(TodayExamAdapter adapter, long millisInFuture, long countDownInterval, long[] startTimes, TodayExamAdapter.ExamViewHolder holder, TodayExamList exam){
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.startTimes = startTimes;
        this.holder = holder;
        this.exam = exam;
    }


    @Override
    public void onTick(long seconds)  {
        startTimes[0]--;
        // The tick argument is milliseconds until the timer ends, about endTime minus elapsed
        // time, so subtracting the creation time in startTimes[0] leaves the time until endTime;
        // e.g. an endTime 3,725,000 ms after creation gives about 3725, shown as 1h 2m 5s.
        Long serverUptimeSeconds =
                (seconds - startTimes[0]) / 1000;

        String hoursLeft = String.format("%d", (serverUptimeSeconds % 86400) / 3600);
        String minutesLeft = String.format("%d", ((serverUptimeSeconds % 86400) % 3600) / 60);
        String secondsLeft = String.format("%d", ((serverUptimeSeconds % 86400) % 3600) % 60);

        holder.countDown.setText(hoursLeft + "h " + minutesLeft + "m ");
        holder.seconds.setText(secondsLeft + "s ");

        // A fresh fade animation that reverses forever is restarted on both fields at every tick;
        // onFinish clears it.
        Animation animation = new AlphaAnimation(0f, 1);
        animation.setDuration(500);
        animation.setStartOffset(0);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        holder.countDown.startAnimation(animation);
        holder.seconds.startAnimation(animation);
        if(serverUptimeSeconds <= 0){
            onFinish();
        }
        else {
            holder.examName.setText(exam.getName());
            adapter.showCutOff(holder, exam);
            holder.startText.setText("Start Exam");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stopping the ticks first keeps them from resetting this row's texts and
                    // click once the popup opens.
                    cancel();
                    com.alsavia.pragathi.Home.TodayExam.TodayExamList todayExamList = (com.alsavia.pragathi.Home.TodayExam.TodayExamList) adapter.navigator;
                    todayExamList.showExamPopup(exam);

                }
            });

        }
    }

    @Override
    public void onFinish() {
        // cancel() here also ends ticking when onTick calls onFinish directly.
        cancel();
        holder.countDown.setText("No Exam");
        holder.examName.setText("");
        holder.cutOffLayout.setVisibility(View.GONE);
        holder.startText.setText("Wait for next exam");
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Toast.makeText(adapter.context,"No Exam at this time", Toast.LENGTH_SHORT).show();
            }
        });
        holder.seconds.setText("");
        holder.countDown.clearAnimation();
        holder.seconds.clearAnimation();
    }
}
