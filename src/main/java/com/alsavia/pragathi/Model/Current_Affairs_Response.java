package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The current affairs between two dates. currentAffairs is null when "result" is absent.
 */
public class Current_Affairs_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<HomeCurrentAffairResult> currentAffairs;

    public boolean isStatus() {
        return status;
    }

    public List<HomeCurrentAffairResult> getCurrentAffairs() {
        return currentAffairs;
    }
}
