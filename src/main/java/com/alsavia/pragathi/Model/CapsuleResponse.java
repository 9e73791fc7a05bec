package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of capsules. capsuleResults is null when "result" is absent.
 */
public class CapsuleResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<CapsuleResult> capsuleResults;

    public boolean getStatus() {
        return status;
    }

    public List<CapsuleResult> getCapsuleResults() {
        return capsuleResults;
    }
}
