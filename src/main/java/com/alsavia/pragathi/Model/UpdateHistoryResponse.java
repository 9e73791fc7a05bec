package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the update history. updates is null when "result" is absent.
 */
public class UpdateHistoryResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<WhatsNewModel> updates;

    public boolean isStatus() {
        return status;
    }

    public List<WhatsNewModel> getUpdates() {
        return updates;
    }
}
