package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The subjects of a result (or the sub-subjects of one). subwiseResults is null when "result" is absent.
 */
public class PrSummerySubDetails_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Subwise_Result> subwiseResults;

    public boolean isStatus() {
        return status;
    }

    public List<Subwise_Result> getSubwiseResults() {
        return subwiseResults;
    }
}
