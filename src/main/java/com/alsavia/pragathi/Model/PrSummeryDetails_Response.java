/*
 * Gson builds this wrapper from a reply whose "result" is a single object rather than a list, and
 * maps it onto one Subwise_Result.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The details of one subject of a result.
 */
public class PrSummeryDetails_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private Subwise_Result subwiseResult;

    public boolean isStatus() {
        return status;
    }

    public Subwise_Result getSubwiseResult() {
        return subwiseResult;
    }
}
