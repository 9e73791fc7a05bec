/*
 * Counts down to an exam's start on the home screen, showing hours and minutes in one text view
 * and seconds in another, while the start button only shows a wait toast. When the count reaches
 * zero it parses the exam's end time, starts an ExamEndTimer in home.countDownTimer, and sets the
 * start button to open the district picker. tickHolder is a one-element array, so the caller and
 * this timer share one mutable offset.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pragathi.Model.TodayExamList;
import com.alsavia.pragathi.Pragathi.Pragathi_Home;
import com.alsavia.pragathi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ExamCountdownTimer extends CountDownTimer {
    public final Pragathi_Home home;
    public final long[] tickHolder;
    public final TodayExamList examResult;

    public ExamCountdownTimer(Pragathi_Home home, long millisInFuture, long countDownInterval,
                       final long[] tickHolder, TodayExamList examResult) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.tickHolder = tickHolder;
        this.examResult = examResult;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickHolder[0] -= 1L;
        // The offset drops by one each tick and is subtracted from the remaining millis before the
        // result is converted to whole seconds. Example: 7,265,000 ms left with an offset of 0
        // gives 7265 s, shown as "2h 1m " and "5s ". Hours are taken modulo a day, so a 25-hour
        // wait shows as 1h.
        long time = (millisUntilFinished - tickHolder[0]) / 1000L;
        String hours = String.format("%d", time % 86400L / 3600L);
        String minutes = String.format("%d", time % 86400L % 3600L / 60L);
        String second = String.format("%d", time % 86400L % 3600L % 60L);
        home.countDownText.setText(hours + "h " + minutes + "m ");
        home.secondsText.setText(second + "s ");

        // Reaching zero here ends the timer early: cancel stops further ticks, and onFinish is
        // called directly.
        if (time <= 0) {
            cancel();
            onFinish();
        } else {
            home.startButton.setBackgroundResource(R.drawable.pscexam_notstart);
            home.startButton.setText("Not Started");
            home.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(home, "Please wait till the exam starts...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onFinish() {
        home.countDownText.setText("0");
        String endTimeStr = examResult.getDateTime2();
        long endTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields instead of rolling them over; if parsing
        // fails, endTime stays 0.
        sdf.setLenient(false);
        try {
            endTime = sdf.parse(endTimeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final long[] tickHolder = {System.currentTimeMillis()};
        // The new timer replaces home.countDownTimer, so a later cancel through that field stops
        // the end timer, not this one.
        home.countDownTimer = new ExamEndTimer(home, endTime, 1000, tickHolder);
        home.countDownTimer.start();
        home.startButton.setBackgroundResource(R.drawable.pscexam_start_exam_bg);
        home.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.showDistrictPicker();
            }
        });
    }
}
