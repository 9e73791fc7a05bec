/*
 * Gson fills this read-only model. Several fields differ from their JSON keys (sub_id to subId,
 * thumbnail to thumb, audio_url to audioUrl), so a field rename must keep its annotation. Times
 * stay as raw strings, and an absent key gives null, or 0 for the ints.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One video or audio class. url is the video link, audio_url the audio file.
 */
public class Class_Model {
    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int subId;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * The key is "thumbnail", not the field's name.
     */
    @SerializedName("thumbnail")
    private String thumb;

    @SerializedName("url")
    private String url;

    @SerializedName("audio_url")
    private String audioUrl;

    /**
     * Kept as text; nothing here parses or checks the format.
     */
    @SerializedName("upload_time")
    private String uploadTime;

    @SerializedName("end_time")
    private String endTime;

    public int getId() {
        return id;
    }

    public int getSubId() {
        return subId;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
