package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a subject.
 */
public class VideosResult {
    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
