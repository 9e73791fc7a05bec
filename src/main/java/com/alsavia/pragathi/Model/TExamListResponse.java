/*
 * Gson builds this from a today's-exams reply, with one TodayExamList per element of "result"; a
 * reply without "status" reads as false.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Today's exams. tExamListResults is null when "result" is absent.
 */
public class TExamListResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<TodayExamList> tExamListResults;

    public boolean isStatus() {
        return status;
    }

    public List<TodayExamList> gettExamListResults() {
        return tExamListResults;
    }
}
