package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions left unanswered in a result. unAnswered_results is null when "result" is absent.
 */
public class UnAnswered_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<UnAnswered_Result> unAnswered_results;

    public boolean isStatus() {
        return status;
    }

    public List<UnAnswered_Result> getUnAnswered_results() {
        return unAnswered_results;
    }
}
