/*
 * Stand-in for the YouTube Android Player API's set-up result (the SDK can't be had).
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING
}
