package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One year in which an exam was held.
 */
public class Pq_Year_Result {
    @SerializedName("pqyear_id")
    private String pqyearId;

    @SerializedName("pqyear")
    private String pqyear;

    public String getPqyearId() {
        return pqyearId;
    }

    public String getPqyear() {
        return pqyear;
    }
}
