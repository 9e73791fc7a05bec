package com.alsavia.pragathi.Home.Videos;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import c.f.a.e.a.b_2;
import c.f.a.e.a.d_2;
import c.f.a.e.a.g.l_2;
import c.f.a.e.a.g.n;
import c.f.a.e.a.g.o;
import c.f.a.e.a.g.p;
import app.home.core.flow.videos.HideTimer;

import com.google.android.youtube.player.YouTubePlayerView;
import com.alsavia.pragathi.Login.Login;
import com.alsavia.pragathi.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Player screen for a single video. The "video_url" extra must be present, because Pattern.matcher
 * throws on null.
 */
public class CommonVideoPlayer extends b_2 implements d_2.b_2 {
    public d_2 player;
    /**
     * Static, so it is shared by every instance. The player loads this id, not videoId, once
     * initialisation succeeds.
     */
    public static String lastVideoId = "";
    public TextView progressView, durationView, closeButton, titleView, descriptionView;
    public String videoId, videoUrl, headingText, descriptionText;
    public boolean isPlaying;
    public SeekBar seekBar;
    public ImageButton playButton, exitFullScreenButton;
    public LinearLayout controlLayout, videoEndLayout;
    public CountDownTimer hideTimer = null;

    // Logs the user out when the stored session token no longer matches
    public BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int action = intent.getIntExtra("type", 0);
                switch (action) {
                    case 9:
                        // This reads the token from the activity's launch intent, not from the
                        // broadcast.
                        String token = getIntent().getStringExtra("token");
                        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
                        String oldToken = sharedPreferences.getString("token", "");
                        // A stored token that is missing reads as "", so it also counts as a
                        // mismatch. All stored prefs are cleared and finishAffinity drops the
                        // whole task before Login shows.
                        if (!oldToken.equals(token)) {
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
        // Drops SeekBar's default side padding so the bar runs edge to edge.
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
                // Close does nothing until the player has been handed over in c().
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
                // Orientation 2 is landscape. The button flips to the other orientation.
                if (activity.getResources().getConfiguration().orientation == 2) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT );
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // Give rotation back to the sensor after a short delay
                Handler handler = new Handler();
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
        Matcher m = p.matcher(videoUrl);
        if (m.find()) {
            videoId = m.group();
        }

        lastVideoId = videoId;

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        String yKey = sharedPreferences.getString("y_key", null);
        // With no stored key the player is never initialised, so player stays null and every
        // control below does nothing.
        if (yKey != null) {
            YouTubePlayerView youTubePlayerView = findViewById(R.id.youTubeView);
            c.f.a.d.a_2.b(yKey, "Developer key cannot be null or empty");
            youTubePlayerView.m.b(youTubePlayerView, yKey, this);
        }

        titleView.setText(headingText);
        descriptionView.setText(descriptionText);

        // Block screenshots and screen recording
        getWindow().setFlags(8192, 8192);
    }

    /**
     * Mute must be undone here and in onDestroy, because onResume sets it system-wide.
     */
    @Override
    public void onPause() {
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        // Unregistered here and registered in onResume, so the logout check runs only while in the
        // foreground. Keep the two calls paired.
        b.s.a.a_2.a(this).c(tokenReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so it cannot fire against a destroyed activity.
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        if (player != null) {
            ((p) player).a(true);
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
        // Only local broadcasts with action "task" reach tokenReceiver.
        b.s.a.a_2.a(this).b(tokenReceiver, new IntentFilter("task"));

        // Keep the microphone muted while the player is in the foreground
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickPlay(View view) {
        // In landscape the controls are hidden and e() is called, but isPlaying and the icon are
        // left alone. Tapping the video layout brings the controls back.
        if (getResources().getConfiguration().orientation == 2) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            exitFullScreenButton.setVisibility(View.GONE);

            if (player != null) ((p) player).e();
        } else {
            // In portrait, d() and e() alternate, and the icon and isPlaying track the choice.
            if (player != null) {
                if (isPlaying) {
                    ((p) player).d();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                } else {
                    ((p) player).e();
                    playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                    isPlaying = true;
                }
            }
        }
    }

    public d_2.c_2 playerStateListener = new d_2.c_2() {
        @Override
        public void a() {
            if (player != null) {
                // Bar max and hide timer both take the player's c() value, so they share one
                // scale.
                seekBar.setMax(((p) player).c());
                startTimer(CommonVideoPlayer.this, ((p) player).c());
            }
        }

        @Override
        public void b(boolean playing) {
        }

        @Override
        public void c() {
            // Any state that reaches here resets isPlaying, so the next portrait tap takes the e()
            // branch.
            if (getResources().getConfiguration().orientation == 2) {
                playButton.setImageResource(R.drawable.ic_play_arrow_grey_24dp);
            }
            isPlaying = false;
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void d() {
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void e(int duration) {
        }
    };

    public d_2.d_3 playbackEventListener = new d_2.d_3() {
        @Override
        public void a() {
            if (hideTimer != null) {
                hideTimer.cancel();
            }

            // Shows the end overlay once the hide timer is stopped.
            videoEndLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void b() {
        }

        @Override
        public void c() {
        }

        @Override
        public void d(d_2.a_2 errorReason) {
            if (hideTimer != null) {
                hideTimer.cancel();
            }
        }

        @Override
        public void e(String videoUrl) {
            // The view argument is unused, so passing null is fine.
            onClickPlay(null);
        }

        @Override
        public void f() {
        }
    };

    public void seekForward(View view) {
        if (player != null) {
            ((p) player).f(10000);
            // The bar is set from the player's b() rather than a local sum, so the bar follows the
            // player.
            seekBar.setProgress(((p) player).b());
        }
    }

    public void seekBackward(View view) {
        if (player != null) {
            ((p) player).f(-10000);
            seekBar.setProgress(((p) player).b());
        }
    }

    @Override
    public void a(d_2.f_2 provider, c.f.a.e.a.c_2 result) {
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(d_2.f_2 provider, d_2 player, boolean wasRestored) {
        p youTubePlayer = (p) player;
        try {
            youTubePlayer.b.O0(new n(youTubePlayer, playbackEventListener));
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        try {
            youTubePlayer.b.I3(new o(youTubePlayer, playerStateListener));
        } catch (RemoteException e) {
            throw new l_2(e);
        }
        try {
            youTubePlayer.b.Q0(d_2.e_2.CHROMELESS.name());
        } catch (RemoteException e) {
            throw new l_2(e);
        }

        // A restored player keeps its own content. A null or empty id loads nothing.
        if (!wasRestored && lastVideoId != null && lastVideoId.length() > 0) {
            isPlaying = false;
            try {
                youTubePlayer.b.n2(lastVideoId, 0);
            } catch (RemoteException e) {
                throw new l_2(e);
            }
        }

        seekBar.setProgress(0);
        int length = youTubePlayer.c();
        seekBar.setMax(length);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The setProgress calls in this class leave fromUser false,
                // so they do not seek again.
                if (fromUser) {
                    if (CommonVideoPlayer.this.player != null) {
                        if (hideTimer != null) {
                            hideTimer.cancel();
                        }

                        p currentPlayer = (p) CommonVideoPlayer.this.player;
                        try {
                            currentPlayer.b.K3(progress);
                        } catch (RemoteException e) {
                            throw new l_2(e);
                        }

                        progressView.setVisibility(View.VISIBLE);
                        seekBar.setProgress(progress);
                        // Progress is in milliseconds, and hours do not wrap. 3725000 gives
                        // 01:02:05.
                        String hms = String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(progress),
                                TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                                TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));

                        progressView.setText(hms);
                        // Each drag restarts the hide timer, so the controls stay up while
                        // scrubbing.
                        startTimer(CommonVideoPlayer.this, ((p) CommonVideoPlayer.this.player).c());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressView.setVisibility(View.INVISIBLE);
            }
        });

        // Assigned only after the listeners are wired, so earlier taps still see null.
        this.player = player;

        MyCustomFrameLayout layout = findViewById(R.id.youTubeLyt);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Landscape only. This undoes the hiding done in onClickPlay and calls d() on the
                // player.
                if (getResources().getConfiguration().orientation == 2) {
                    controlLayout.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    exitFullScreenButton.setVisibility(View.VISIBLE);
                    if (CommonVideoPlayer.this.player != null) {
                        ((p) CommonVideoPlayer.this.player).d();
                    }
                }
            }
        });

        // updateDuration casts player, so it relies on the assignment above.
        seekBar.setMax(((p) this.player).c());
        updateDuration();
    }

    public final void updateDuration() {
        // Subtracting whole hours and minutes equals taking a modulo. 754000 gives 00:12:34.
        int duration = ((p) player).c();
        durationView.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
    }

    /**
     * Any running timer is cancelled first, so at most one HideTimer exists per activity.
     */
    public static void startTimer(CommonVideoPlayer activity, int duration) {
        if (activity.hideTimer != null) {
            activity.hideTimer.cancel();
        }

        activity.hideTimer = new HideTimer(activity, duration, 1000L).start();
    }
}
