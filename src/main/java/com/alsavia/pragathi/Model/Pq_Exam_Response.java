package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The exams of a level (and subject). examResults is null when "result" is absent.
 */
public class Pq_Exam_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Pq_Exam_Result> examResults;

    public boolean getStatus() {
        return status;
    }

    public List<Pq_Exam_Result> getExamResults() {
        return examResults;
    }
}
