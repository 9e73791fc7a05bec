/*
 * Gson sets the private fields from the keys in @SerializedName. The class has getters and no
 * setters, so values change only through parsing. An absent key leaves its string null and id 0,
 * so audio and video_url each need a null check.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One announcement of the institute: title, text, image, author, and an audio or video link.
 */
public class AnnouncementsResult {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("author")
    private String author;

    @SerializedName("audio")
    private String audio;

    @SerializedName("video_url")
    private String video_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo_url() {
        return video_url;
    }
}
