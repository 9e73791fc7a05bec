package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One news item of the home screen: its title, image and link.
 */
public class HomeNews {
    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
