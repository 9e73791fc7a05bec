/*
 * Records one answered bank question: the question's ids (question_id, sub_id, top_parent,
 * exam_id, bank_type) plus the time taken, a status code, the selected answer, a date, an exam
 * type and the user id. It is Serializable, so it can be placed in an Intent or a Bundle, and its
 * @SerializedName keys name the fields when Gson writes it as JSON. All values come through the
 * single constructor.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bank_ResultData_Model implements Serializable {
    @SerializedName("question_id")
    private int question_id ;
    @SerializedName("sub_id")
    private int sub_id ;
    @SerializedName("top_parent")
    private String top_parent;
    /**
     * A long, so values beyond the int range still fit; the unit is set by the caller.
     */
    @SerializedName("time_taken")
    private long time_taken ;
    @SerializedName("q_status")
    private int q_status ;
    @SerializedName("selected")
    private String selected ;
    @SerializedName("date")
    private String date ;
    @SerializedName("exam_type")
    private int exam_type ;
    /**
     * userId and examId are written under the snake_case keys user_id and exam_id.
     */
    @SerializedName("user_id")
    private int userId ;
    @SerializedName("exam_id")
    private String examId ;
    /**
     * bank_type is set only by the constructor; there is no getter or setter for it, but Gson
     * still includes it in the JSON.
     */
    @SerializedName("bank_type")
    private int bank_type ;

    /**
     * The order of the arguments matches the order of the fields, with userId, examId and
     * bank_type last; passing them in a different order would store them in the wrong fields
     * without an error when the types match.
     */
    public Bank_ResultData_Model(int question_id, int sub_id, String top_parent, long time_taken, int q_status, String selected, String date, int exam_type, int userId, String examId, int bank_type) {
        this.question_id = question_id;
        this.sub_id = sub_id;
        this.top_parent = top_parent;
        this.time_taken = time_taken;
        this.q_status = q_status;
        this.selected = selected;
        this.date = date;
        this.exam_type = exam_type;
        this.userId = userId;
        this.examId = examId;
        this.bank_type = bank_type;
    }

    public String getDate() {
        return date;
    }

    public String getExamId() {
        return examId;
    }

    public int getExam_type() {
        return exam_type;
    }

    public int getQ_status() {
        return q_status;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getSelected() {
        return selected;
    }

    public int getSub_id() {
        return sub_id;
    }

    public long getTime_taken() {
        return time_taken;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public int getUserId() {
        return userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public void setQ_status(int q_status) {
        this.q_status = q_status;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setTime_taken(long time_taken) {
        this.time_taken = time_taken;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }
}
