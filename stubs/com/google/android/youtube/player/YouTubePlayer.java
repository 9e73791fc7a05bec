/*
 * Stand-in for the YouTube Android Player API's player (the SDK can't be had): the members the app
 * calls. YouTubePlayerView hands out a player that plays nothing.
 */
package com.google.android.youtube.player;

/**
 * Only part of the YouTube player interface is declared in this stub; the real one also has
 * methods such as loadVideo and setFullscreen.
 */
public interface YouTubePlayer {

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    /**
     * The real ErrorReason has many more values, such as NETWORK_ERROR; this stub keeps two.
     */
    enum ErrorReason { NOT_PLAYABLE, UNKNOWN }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean buffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    void cueVideo(String videoId, int startTimeMillis);

    void play();

    void pause();

    void release();

    int getDurationMillis();

    int getCurrentTimeMillis();

    void seekToMillis(int millis);

    void seekRelativeMillis(int millis);

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
}
