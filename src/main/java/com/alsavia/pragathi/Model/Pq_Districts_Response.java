package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The districts of an exam in a year. districtResults is null when "result" is absent.
 */
public class Pq_Districts_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Pq_Districts_Result> districtResults;

    public boolean getStatus() {
        return status;
    }

    public List<Pq_Districts_Result> getDistrictResults() {
        return districtResults;
    }
}
