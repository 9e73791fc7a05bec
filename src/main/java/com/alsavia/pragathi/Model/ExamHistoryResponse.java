package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of the exams taken. examHistoryDetails_models is null when "result" is absent.
 */
public class ExamHistoryResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private ArrayList<ExamHistoryDetails_Model> examHistoryDetails_models;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<ExamHistoryDetails_Model> getExamHistoryDetails_models() {
        return examHistoryDetails_models;
    }
}
