package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to one question of an exam, as it is uploaded with the result: q_status 2 while
 * unanswered, 1 right, 0 wrong; the option chosen and the seconds taken. Serializable so a result
 * travels in an Intent; Bank_ResultData_Model is the bank exams' form.
 */
public class ResultData_Model implements Serializable {
    @SerializedName("question_id")
    private int question_id;
    @SerializedName("sub_id")
    private int sub_id;
    @SerializedName("top_parent")
    private String top_parent;
    @SerializedName("time_taken")
    private long time_taken;
    @SerializedName("q_status")
    private int q_status;
    @SerializedName("selected")
    private String selected;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("exam_id")
    private String examId;

    public ResultData_Model(int question_id, int sub_id, String top_parent, int q_status, int userId, String examId) {
        this.question_id = question_id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.q_status = q_status;
        this.userId = userId;
        this.examId = examId;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getQ_status() {
        return q_status;
    }

    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setTime_taken(long time_taken) {
        this.time_taken = time_taken;
    }
}
