package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of subjects. subjectsResults is null when "result" is absent.
 */
public class SubjectsResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<SubjectsResult> subjectsResults;

    public boolean getStatus() {
        return status;
    }

    public List<SubjectsResult> getSubjectsResults() {
        return subjectsResults;
    }
}
