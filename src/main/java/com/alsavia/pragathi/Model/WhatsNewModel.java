package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the update history. Serializable, so it can be handed to UpdateDetails in an
 * intent.
 */
public class WhatsNewModel implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    @SerializedName("features")
    private List<String> features;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public List<String> getFeatures() {
        return features;
    }
}
