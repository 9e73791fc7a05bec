package app.home.core.flow.videos;

import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.View;

import com.alsavia.pragathi.Home.Videos.CommonVideoPlayer;

/**
 * Runs while the video plays: each second the seek bar follows the player; at the end the custom
 * controls hide in landscape, where they cover the video.
 */
public class HideTimer extends CountDownTimer {

    public final CommonVideoPlayer activity;

    public HideTimer(CommonVideoPlayer activity, int durationMillis, long interval) {
        super(durationMillis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.player != null) {
            activity.seekBar.setProgress(activity.player.getCurrentTimeMillis());
        }
    }

    @Override
    public void onFinish() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.controlLayout.setVisibility(View.GONE);
            activity.seekBar.setVisibility(View.GONE);
            activity.exitFullScreenButton.setVisibility(View.GONE);
        }
    }
}
