/*
 * Wraps a status flag and the list of AllKeralaExamResult entries found under the "result" key.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllKeralaExamResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Null, not empty, when the JSON has no "result" key, so check it before iterating.
     */
    @SerializedName("result")
    private List<AllKeralaExamResult> allKeralaExamResults;

    public List<AllKeralaExamResult> getAllKeralaExamResults() {
        return allKeralaExamResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAllKeralaExamResults(List<AllKeralaExamResult> allKeralaExamResults) {
        this.allKeralaExamResults = allKeralaExamResults;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
