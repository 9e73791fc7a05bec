package com.alsavia.pragathi.Home.Videos;

/**
 * One class video from a list, a bookmark or a QR book: the player, which reads the same extras
 * ("video_url", "heading", "description").
 */
public class Videos2 extends CommonVideoPlayer {
}
