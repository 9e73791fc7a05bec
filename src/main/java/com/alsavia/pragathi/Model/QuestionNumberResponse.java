package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The number of questions of a subject, class or exam.
 */
public class QuestionNumberResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("count")
    private int count;

    public boolean isStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }
}
