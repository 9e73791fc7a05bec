/*
 * Gson parses an upload reply into this holder. "result" is a single PracticeSummeryResult object,
 * while "parentwise" and "parents" are lists of two distinct row types. Those row types declare no
 * fields, so their lists keep only how many rows arrived.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to an uploaded exam result: the result, its performance level (result_status 1 very poor .. 6 excellent) and the subject lists.
 */
public class PracticeSummeryResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * A reply without "result_status" leaves this at 0, which lies outside the 1 to 6 range of
     * levels.
     */
    @SerializedName("result_status")
    private int result_status;

    @SerializedName("result")
    private PracticeSummeryResult practiceSummeryResult;

    @SerializedName("parentwise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;

    @SerializedName("parents")
    private List<PracticeSummery_Parent> practiceSummeryParents;

    public boolean isStatus() {
        return status;
    }

    public int getResult_status() {
        return result_status;
    }

    public PracticeSummeryResult getPracticeSummeryResult() {
        return practiceSummeryResult;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public List<PracticeSummery_Parent> getPracticeSummeryParents() {
        return practiceSummeryParents;
    }
}
