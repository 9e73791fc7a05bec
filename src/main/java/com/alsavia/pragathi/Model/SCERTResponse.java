package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of SCERT questions. scertResults is null when "result" is absent.
 */
public class SCERTResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<SCERTResult> scertResults;

    public boolean getStatus() {
        return status;
    }

    public List<SCERTResult> getScertResults() {
        return scertResults;
    }
}
