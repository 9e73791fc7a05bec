package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the institute's and the user's plain lists (profile, notifications, album, gallery, capsules, search results): its id, title, text, image and date.
 */
public class InfoItem {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("date")
    private String date;

    public InfoItem(int id, String title, String description, String date) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.date = date;
    }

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

    public String getDate() {
        return date;
    }
}
