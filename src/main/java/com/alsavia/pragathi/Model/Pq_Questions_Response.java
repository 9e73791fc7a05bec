package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of questions for learning mode. results is null when "result" is absent.
 */
public class Pq_Questions_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Pq_Questions_Result> results;

    public boolean getStatus() {
        return status;
    }

    public List<Pq_Questions_Result> getResults() {
        return results;
    }
}
