package com.alsavia.pragathi.Home.Audio;

import com.alsavia.pragathi.Home.Videos.Videos2;

/**
 * One audio class: its title, description and the link of its audio, which comes under
 * "video_url" as for a video.
 */
public class AudioPlayer extends Videos2 {
}
