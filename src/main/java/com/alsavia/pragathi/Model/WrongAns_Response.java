package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions answered wrongly in a result. wrongAns_results is null when "result" is absent.
 */
public class WrongAns_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<WrongAns_Result> wrongAns_results;

    public boolean isStatus() {
        return status;
    }

    public List<WrongAns_Result> getWrongAns_results() {
        return wrongAns_results;
    }
}
