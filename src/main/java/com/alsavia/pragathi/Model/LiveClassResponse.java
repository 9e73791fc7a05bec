package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Today's live classes, or notification links. liveClassResults is null when "result" is absent.
 */
public class LiveClassResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<LiveClassResult> liveClassResults;

    public boolean isStatus() {
        return status;
    }

    public List<LiveClassResult> getLiveClassResults() {
        return liveClassResults;
    }
}
