package app.home;

import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.pragathi.Pragathi.Pragathi_Home;

/**
 * Counts down to the PSC exam's end, millisInFuture being the end time in epoch ms as in
 * ExamCountdownTimer. At the end the card is hidden.
 */
public class ExamEndTimer extends CountDownTimer {
    public final Pragathi_Home home;
    public final long[] tickHolder;

    public ExamEndTimer(Pragathi_Home home, long millisInFuture, long countDownInterval, long[] tickHolder) {
        super(millisInFuture, countDownInterval);
        this.home = home;
        this.tickHolder = tickHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickHolder[0] -= 1L;
        long time = (millisUntilFinished - tickHolder[0]) / 1000L;
        if (time <= 0) {
            onFinish();
            return;
        }
        home.countDownText.setText(time / 3600L + "h " + time % 3600L / 60L + "m ");
        home.secondsText.setText(time % 60L + "s ");
        home.startButton.setText("Start Exam");
    }

    @Override
    public void onFinish() {
        cancel();
        home.pscExamLayout.setVisibility(View.GONE);
    }
}
