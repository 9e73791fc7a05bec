package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answers related to one answer: questions with their answers. relatedResults is null when
 * "result" is absent.
 */
public class Related_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<QnAResult> relatedResults;

    public boolean getStatus() {
        return status;
    }

    public List<QnAResult> getRelatedResults() {
        return relatedResults;
    }
}
