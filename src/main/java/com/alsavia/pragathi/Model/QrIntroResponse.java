package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A book subject's landing: its title and how many videos and questions it has.
 */
public class QrIntroResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("title")
    private String title;

    @SerializedName("video_count")
    private int videoCount;

    @SerializedName("qa_count")
    private int qaCount;

    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getQaCount() {
        return qaCount;
    }
}
