/*
 * Plays one audio link from the extras with a MediaPlayer while a Runnable on the main-thread
 * Handler redraws the progress bar and time text. The player prepares asynchronously, and only
 * once it is prepared is the play button enabled and the bar's maximum set to the duration. Each
 * play/pause tap cancels the pending redraw before running it again, so only one redraw chain is
 * ever scheduled, and the chain reschedules itself only while playing. onDestroy stops the chain
 * before releasing the player.
 */
package com.alsavia.pragathi.Home.Audio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.pragathi.BaseActivity;
import com.alsavia.pragathi.R;

import java.io.IOException;
import java.util.Locale;

/**
 * One audio class: its title, description and the audio whose link comes under "video_url" as for
 * a video, played with play/pause and its progress.
 */
public class AudioPlayer extends BaseActivity {

    public MediaPlayer player;
    public ImageButton playButton;
    public ProgressBar progressBar;
    public TextView progressView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the position and, while playing, again each second. */
    public final Runnable progress = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(player.getCurrentPosition());
            progressView.setText(time(player.getCurrentPosition()) + " / " + time(player.getDuration()));
            // When playback is paused or has finished, the chain ends here; onClickPlay starts it
            // again.
            if (player.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        ((TextView) findViewById(R.id.heading)).setText(getIntent().getStringExtra("heading"));
        ((TextView) findViewById(R.id.description)).setText(getIntent().getStringExtra("description"));
        playButton = findViewById(R.id.playBtn);
        progressBar = findViewById(R.id.progressBar);
        progressView = findViewById(R.id.progressTV);

        // Play is enabled once the audio is prepared.
        playButton.setEnabled(false);
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            progressBar.setMax(mp.getDuration());
            playButton.setEnabled(true);
            // Running it once here shows 00:00 / total before playback starts.
            progress.run();
        });
        player.setOnCompletionListener(mp -> playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp));
        try {
            player.setDataSource(getIntent().getStringExtra("video_url"));
            // prepareAsync returns at once; the prepared listener above completes the setup.
            player.prepareAsync();
        } catch (IOException e) {
            // If setting the source fails, the button stays disabled, so play cannot be tapped on
            // an unprepared player.
            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickPlay(View view) {
        // Removing the pending run first keeps a tap during playback from adding a second
        // self-rescheduling chain.
        handler.removeCallbacks(progress);
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else {
            player.start();
            playButton.setImageResource(R.drawable.ic_pause_white_24dp);
        }
        progress.run();
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before release so a queued redraw never reads a released player.
        handler.removeCallbacks(progress);
        player.release();
        super.onDestroy();
    }

    /** Milliseconds as minutes and seconds: 754000 gives 12:34. */
    public static String time(int millis) {
        // Minutes are not capped at 60: 3723000 ms gives 62 minutes and 3723 % 60 = 3 seconds,
        // shown as 62:03.
        return String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }
}
