package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The years of an exam (and subject). yearResults is null when "result" is absent.
 */
public class Pq_Year_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Pq_Year_Result> yearResults;

    public boolean getStatus() {
        return status;
    }

    public List<Pq_Year_Result> getYearResults() {
        return yearResults;
    }
}
