package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions of a practice exam, with the exam's id and name. practiceresults is null when "result" is absent.
 */
public class PracticeExamResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<PracticeResult> practiceresults;

    @SerializedName("exam_id")
    private String exam_id;

    @SerializedName("exam_name")
    private String exam_name;

    public boolean getStatus() {
        return status;
    }

    public List<PracticeResult> getPracticeresults() {
        return practiceresults;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }
}
