/*
 * Player screen that shows one YouTube video with its own controls. onCreate pulls the video id
 * out of the video_url extra with a regex and keeps it in the static lastVideoId. It starts the
 * YouTubePlayerView only if a y_key is stored in preferences. onInitializationSuccess attaches
 * both listeners, cues lastVideoId, wires the seek bar and stores the player in the player field,
 * which the controls check before use. On load the state listener calls onClickPlay; playback
 * events set the bar maximum and restart hideTimer, and pause, stop, error and end cancel it.
 */
package com.alsavia.pragathi.Home.Videos;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import app.home.core.flow.videos.HideTimer;

import com.google.android.youtube.player.YouTubePlayerView;
import com.alsavia.pragathi.Login.Login;
import com.alsavia.pragathi.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonVideoPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public YouTubePlayer player;
    /**
     * Static, so the id outlives this instance. onInitializationSuccess cues from here rather than
     * from videoId.
     */
    public static String lastVideoId = "";
    public TextView progressView, durationView, closeButton, titleView, descriptionView;
    public String videoId, videoUrl, headingText, descriptionText;
    /**
     * Set true only by the portrait branch of onClickPlay. That branch, onStopped and a fresh
     * initialization set it back to false.
     */
    public boolean isPlaying;
    public SeekBar seekBar;
    public ImageButton playButton, exitFullScreenButton;
    public LinearLayout controlLayout, videoEndLayout;
    /**
     * startTimer cancels any previous timer before storing a new one, so at most one is held.
     * Pause, stop, error, video end, a user seek and onDestroy cancel it.
     */
    public CountDownTimer hideTimer = null;

    // Logs the user out when the stored session token no longer matches
    public BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                // Only type 9 is acted on; other values are ignored.
                int action = intent.getIntExtra("type", 0);
                switch (action) {
                    case 9:
                        // The session token that the broadcast carries.
                        String token = intent.getStringExtra("token");
                        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                        String oldToken = sharedPreferences.getString("token", "");
                        // A null broadcast token also counts as a mismatch, because equals(null)
                        // returns false.
                        if (!oldToken.equals(token)) {
                            // Clears every key in this preference file, including y_key, before
                            // Login opens with isExpiredUser set. finishAffinity then closes this
                            // activity and those below it in the task.
                            sharedPreferences.edit().clear().apply();

                            Activity activity = CommonVideoPlayer.this;
                            Intent intent1 = new Intent(activity, Login.class);
                            intent1.putExtra("isExpiredUser", true);
                            activity.startActivity(intent1);
                            activity.finishAffinity();
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_video);

        videoUrl = getIntent().getStringExtra("video_url");
        headingText = getIntent().getStringExtra("heading");
        descriptionText = getIntent().getStringExtra("description");
        isPlaying = false;

        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0, 0, 0, 0);
        playButton = findViewById(R.id.playBtn);

        progressView = findViewById(R.id.progressTV);
        durationView = findViewById(R.id.durationTV);

        controlLayout = findViewById(R.id.controlLyt);
        videoEndLayout = findViewById(R.id.videoEndLyt);
        closeButton = findViewById(R.id.closeBtn);
        titleView = findViewById(R.id.text1);
        descriptionView = findViewById(R.id.description);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does nothing until the player has been handed over in onInitializationSuccess.
                if (player != null) {
                    finish();
                }
            }
        });

        exitFullScreenButton = findViewById(R.id.exitFullScreen);
        exitFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = CommonVideoPlayer.this;
                // The button flips to the other orientation.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT );
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // Give rotation back to the sensor after a short delay
                Handler handler = new Handler();
                // After 5000 ms the forced orientation gives way to SCREEN_ORIENTATION_SENSOR, so
                // the device can rotate freely again. new Handler() binds to the main looper
                // because onClick runs on the UI thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }, 5000);
            }
        });

        // Extract the YouTube video id from the URL
        Pattern p = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?rel=0\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
        // The lookbehind lists the URL forms that come before the id, plain and percent-encoded.
        // The match runs from there to the first #, &, ? or newline. Example: watch?v=abc123&t=5
        // yields abc123.
        Matcher m = p.matcher(videoUrl);
        // With no match videoId stays null and lastVideoId is set to null, so the cue step in
        // onInitializationSuccess is skipped.
        if (m.find()) {
            videoId = m.group();
        }

        lastVideoId = videoId;

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        String yKey = sharedPreferences.getString("y_key", null);
        // Without a stored y_key the view is never initialized, so player stays null and every
        // player-guarded control does nothing.
        if (yKey != null) {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youTubeView);
            youTubePlayerView.initialize(yKey, this);
        }

        titleView.setText(headingText);
        descriptionView.setText(descriptionText);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onPause() {
        // Undoes the mute set in onResume and stops listening for token broadcasts, so both apply
        // only while this screen is in front.
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer and releases the player only if each was created.
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        if (player != null) {
            player.release();
        }

        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver listens for the local action "task". Registering here and unregistering in
        // onPause pairs each resume with one registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("task"));

        // Keep the microphone muted while the player is in the foreground
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * onLoaded also calls this with a null view, so the view argument must stay unused.
     */
    public void onClickPlay(View view) {
        // In landscape the controls are hidden and play() is called, but isPlaying and the icon are
        // left alone. Tapping the video layout brings the controls back.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            exitFullScreenButton.setVisibility(View.GONE);

            if (player != null) player.play();
        } else {
            // In portrait, pause() and play() alternate, and the icon and isPlaying track the choice.
            if (player != null) {
                if (isPlaying) {
                    player.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                } else {
                    player.play();
                    playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                    isPlaying = true;
                }
            }
        }
    }

    /**
     * Attached in onInitializationSuccess, so these callbacks arrive only after initialization.
     */
    public YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
            if (player != null) {
                // Bar max and hide timer both take the player's duration, so they share one
                // scale.
                seekBar.setMax(player.getDurationMillis());
                startTimer(CommonVideoPlayer.this, player.getDurationMillis());
            }
        }

        @Override
        public void onBuffering(boolean playing) {
        }

        @Override
        public void onStopped() {
            // Any state that reaches here resets isPlaying, so the next portrait tap takes the play()
            // branch.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The icon changes to the grey play arrow only in landscape. In portrait it keeps
                // whatever onClickPlay last set.
                playButton.setImageResource(R.drawable.ic_play_arrow_grey_24dp);
            }
            isPlaying = false;
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void onPaused() {
            // A pause only cancels the timer; isPlaying is left as it was.
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void onSeekTo(int duration) {
        }
    };

    public YouTubePlayer.PlayerStateChangeListener playerStateListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onVideoEnded() {
            if (hideTimer != null) {
                hideTimer.cancel();
            }

            // Nothing in this class hides this layout again.
            videoEndLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            // Playback errors only cancel the timer; no message is shown.
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void onLoaded(String videoUrl) {
            // Once the cued video has loaded, playback starts the same way as a tap on play. The
            // null view is never read.
            onClickPlay(null);
        }

        @Override
        public void onVideoStarted() {
        }
    };

    public void seekForward(View view) {
        if (player != null) {
            // Jumps 10000 ms ahead of the current position; seekBackward uses -10000.
            player.seekRelativeMillis(10000);
            // The bar is set from the player's current time rather than a local sum, so the bar follows the
            // player.
            seekBar.setProgress(player.getCurrentTimeMillis());
        }
    }

    public void seekBackward(View view) {
        if (player != null) {
            player.seekRelativeMillis(-10000);
            seekBar.setProgress(player.getCurrentTimeMillis());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // A failed initialization only shows a toast. player stays null, so the guarded controls
        // do nothing.
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is stored in the field only further down, after the listeners and seek bar
        // are set up.
        YouTubePlayer youTubePlayer = player;
                    youTubePlayer.setPlayerStateChangeListener(playerStateListener);
                    youTubePlayer.setPlaybackEventListener(playbackEventListener);
                    // CHROMELESS hides the player's own controls, which is why this activity
                    // supplies its own play, seek and time views.
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        // A restored player keeps its video, so cueing happens only on a fresh start. cueVideo
        // loads without playing, and onLoaded then starts playback.
        if (!wasRestored && lastVideoId != null && lastVideoId.length() > 0) {
            isPlaying = false;
                            youTubePlayer.cueVideo(lastVideoId, 0);
        }

        seekBar.setProgress(0);
        // onPlaying sets the maximum again from the player once playback begins.
        int length = youTubePlayer.getDurationMillis();
        seekBar.setMax(length);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. setProgress calls from seekForward,
                // seekBackward and this listener arrive with fromUser false and do not seek again.
                if (fromUser) {
                    if (CommonVideoPlayer.this.player != null) {
                        if (hideTimer != null) {
                            hideTimer.cancel();
                        }

                        YouTubePlayer currentPlayer = CommonVideoPlayer.this.player;
                                                    currentPlayer.seekToMillis(progress);

                        progressView.setVisibility(View.VISIBLE);
                        seekBar.setProgress(progress);
                        // Example: progress 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725
                        // % 60 = 5 seconds, shown as 01:02:05.
                        String hms = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(progress),
                                TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                                TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));

                        progressView.setText(hms);
                        // Each drag step restarts the countdown with the full duration.
                        startTimer(CommonVideoPlayer.this, CommonVideoPlayer.this.player.getDurationMillis());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The time label stays visible only while a drag is under way.
                progressView.setVisibility(View.INVISIBLE);
            }
        });

        // Listeners above read this field at call time, not the parameter, so their guards pass
        // from here on.
        this.player = player;

        // MyCustomFrameLayout calls performClick when a finger lifts, so this listener fires on
        // taps over the video.
        MyCustomFrameLayout layout = findViewById(R.id.youTubeLyt);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Landscape only. This undoes the hiding done in onClickPlay and pauses the player.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    controlLayout.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    exitFullScreenButton.setVisibility(View.VISIBLE);
                    if (CommonVideoPlayer.this.player != null) {
                        CommonVideoPlayer.this.player.pause();
                    }
                }
            }
        });

        seekBar.setMax(this.player.getDurationMillis());
        updateDuration();
    }

    public final void updateDuration() {
        // Reads the player field, so it may only run after onInitializationSuccess has stored it.
        // Example: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown
        // as 01:02:05.
        int duration = player.getDurationMillis();
        durationView.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
    }

    /**
     * Static, but it works on the given activity's hideTimer field. Cancelling first keeps at most
     * one timer, so each call restarts the countdown.
     */
    public static void startTimer(CommonVideoPlayer activity, int duration) {
        if (activity.hideTimer != null) {
            activity.hideTimer.cancel();
        }

        // The HideTimer gets the duration in ms and a 1000 ms step and is started at once.
        activity.hideTimer = new HideTimer(activity, duration, 1000L).start();
    }
}
