/*
 * Counts down to an item's start and shows the wait as hours, minutes and seconds in the row's
 * timeLeft view each tick. It subtracts the bind-time clock, shared through a one-element array,
 * from millisUntilFinished. When less than a whole second is left it cancels itself and calls
 * notifyDataSetChanged, so the row is bound again.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class StartCountdown extends CountDownTimer {
    public final LiveClassAdapter adapter;
    public final long[] nowMillis;
    public final LiveClassAdapter.ViewHolder holder;
    public StartCountdown(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] nowMillis, LiveClassAdapter.ViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.nowMillis = nowMillis;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        cancel();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long[] clock = this.nowMillis;
        clock[0] -= 1;

        // millisInFuture is an absolute time, so the clock captured at bind time is taken off
        long millisLeft = millisUntilFinished - clock[0];
        long secondsLeft = (millisLeft / 1000) % 60;
        long minutesLeft = (millisLeft / (1000 * 60)) % 60;
        long hoursLeft = (millisLeft / (1000 * 60 * 60)) % 24;
        String formattedTimeHours = String.format("%02d", hoursLeft);
        String formattedTimeMinutes = String.format("%02d", minutesLeft);
        String formattedTimeSeconds = String.format("%02d", secondsLeft);

        // Integer division turns 999 ms into 0, so the refresh comes while up to one second
        // remains; negative values also stop it.
        if (millisLeft / 1000 <= 0) {
            cancel();
            adapter.notifyDataSetChanged();
        } else {
            holder.timeLeft.setText(formattedTimeHours + "h " +
                    formattedTimeMinutes + "m " +
                    formattedTimeSeconds + "s");
        }
    }
}
