/*
 * Counts down to an item's end time and writes what is left, as hours, minutes and seconds, into
 * the row's timeLeft view on every tick. The bind that built it shares its clock through a
 * one-element array. Once less than a whole second remains, the timer cancels itself and calls
 * notifyDataSetChanged so the list binds the row afresh.
 */
package app.liveclass;

import android.os.CountDownTimer;

public class EndCountdown extends CountDownTimer {
    public final LiveClassAdapter adapter;
    public final long[] nowMillis;
    public final LiveClassAdapter.ViewHolder holder;

    public EndCountdown(LiveClassAdapter adapter, long millisInFuture, long countDownInterval, long[] nowMillis, LiveClassAdapter.ViewHolder holder) {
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
        // For 3,725,000 ms left this yields 05 seconds, 02 minutes and 01 hour; hours wrap at 24,
        // so 25 hours left reads 01h.
        long secondsLeft = (millisLeft / 1000) % 60;
        long minutesLeft = (millisLeft / (1000 * 60)) % 60;
        long hoursLeft = (millisLeft / (1000 * 60 * 60)) % 24;
        String formattedTimeHours = String.format("%02d", hoursLeft);
        String formattedTimeMinutes = String.format("%02d", minutesLeft);
        String formattedTimeSeconds = String.format("%02d", secondsLeft);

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
