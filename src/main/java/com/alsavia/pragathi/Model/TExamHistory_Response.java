package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The result of one exam taken: its figures (an exam of the history) and its subject rows.
 */
public class TExamHistory_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("parentwise")
    private List<PracticeResult_Parentwise> practiceResult_parentwises;

    @SerializedName("result")
    private ExamHistoryDetails_Model tExamHistory_result;

    public boolean isStatus() {
        return status;
    }

    public List<PracticeResult_Parentwise> getPracticeResult_parentwises() {
        return practiceResult_parentwises;
    }

    public ExamHistoryDetails_Model gettExamHistory_result() {
        return tExamHistory_result;
    }
}
