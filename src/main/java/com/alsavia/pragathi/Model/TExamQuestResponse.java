package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The questions of an exam with its id, or the server's message when it can't be taken. tExamQuestResults is null when "result" is absent.
 */
public class TExamQuestResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private ArrayList<TExamQuestResult> tExamQuestResults;

    @SerializedName("exam_id")
    private String examId;

    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<TExamQuestResult> gettExamQuestResults() {
        return tExamQuestResults;
    }

    public String getExamId() {
        return examId;
    }

    public String getMessage() {
        return message;
    }
}
