package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The result of an uploaded exam: its score, its rank among the results of the exam and the
 * average time per question (s).
 */
public class PracticeSummeryResult {
    @SerializedName("score")
    private String score;

    @SerializedName("rank")
    private int rank;

    @SerializedName("avg_time")
    private float avg_time;

    public String getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public float getAvg_time() {
        return avg_time;
    }
}
