/*
 * Stand-in for the YouTube Android Player API's view (the SDK can't be had): an empty view whose
 * player loads the video id but plays nothing; it keeps a position that seeking moves within the
 * (empty) video and tells its listeners of play, pause and load.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Success is reported at once, on the calling thread, with a new player for each call; the
     * real view first connects to the YouTube service and calls back later.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {
        private PlaybackEventListener playback;
        private PlayerStateChangeListener state;
        private int position;

        @Override
        public void cueVideo(String videoId, int startTimeMillis) {
            position = 0;
            if (state != null) {
                state.onLoading();
                state.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            if (playback != null) {
                playback.onPlaying();
            }
        }

        @Override
        public void pause() {
            if (playback != null) {
                playback.onPaused();
            }
        }

        @Override
        public void release() {
            playback = null;
            state = null;
        }

        /**
         * This is always 0 here, unlike a real loaded video, so every seek clamps the position to
         * 0.
         */
        @Override
        public int getDurationMillis() {
            return 0;
        }

        @Override
        public int getCurrentTimeMillis() {
            return position;
        }

        @Override
        public void seekToMillis(int millis) {
            position = Math.max(0, Math.min(millis, getDurationMillis()));
            if (playback != null) {
                playback.onSeekTo(position);
            }
        }

        @Override
        public void seekRelativeMillis(int millis) {
            seekToMillis(position + millis);
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playback = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            state = listener;
        }
    }
}
