package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home screen's carousel: its image.
 */
public class HomeBanner {
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
