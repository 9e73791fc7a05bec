package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One current affair. date is "yyyy-MM-dd"; image is a file name under the current affairs folder.
 */
public class HomeCurrentAffairResult {
    @SerializedName("id")
    private int id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("date")
    private String date;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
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
