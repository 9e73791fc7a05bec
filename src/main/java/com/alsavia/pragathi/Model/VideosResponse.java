package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The videos of a subject. videosResults is null when "result" is absent.
 */
public class VideosResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Class_Model> videosResults;

    public boolean getStatus() {
        return status;
    }

    public List<Class_Model> getVideosResults() {
        return videosResults;
    }
}
