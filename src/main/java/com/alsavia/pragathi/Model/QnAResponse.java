package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of questions with answers; count is the number of questions in all pages. qnAResults is null when "result" is absent.
 */
public class QnAResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("count")
    private int count;

    @SerializedName("result")
    private List<QnAResult> qnAResults;

    public boolean getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<QnAResult> getQnAResults() {
        return qnAResults;
    }
}
