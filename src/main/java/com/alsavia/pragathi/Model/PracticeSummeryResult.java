package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The result of an uploaded exam: its score and the average time per question.
 */
public class PracticeSummeryResult {
    @SerializedName("score")
    private String score;

    @SerializedName("avg_time")
    private String avg_time;

    public String getScore() {
        return score;
    }

    public String getAvg_time() {
        return avg_time;
    }
}
