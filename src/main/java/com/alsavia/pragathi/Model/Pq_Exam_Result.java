package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam whose previous questions are kept: its id and name.
 */
public class Pq_Exam_Result {
    @SerializedName("pqexam_id")
    private String pqexamId;

    @SerializedName("pqexam")
    private String pqexam;

    public String getPqexamId() {
        return pqexamId;
    }

    public String getPqexam() {
        return pqexam;
    }
}
