package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One district where an exam was held in a year.
 */
public class Pq_Districts_Result {
    @SerializedName("pqdist_id")
    private String pqdistId;

    @SerializedName("pqdist")
    private String pqdist;

    public String getPqdistId() {
        return pqdistId;
    }

    public String getPqdist() {
        return pqdist;
    }
}
