/*
 * Gson fills the annotated fields from one subject row of a result reply. subResult has no
 * annotation and is transient, so Gson neither reads nor writes it, and it starts as null. A
 * caller later attaches a second Subwise_Result through setSubResult, linking the row to its
 * fetched details.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of a result: its questions, right, wrong and skipped answers, mark, time (s) and performance (p_status 1 very poor .. 6 excellent); subResult holds its details once fetched.
 */
public class Subwise_Result {
    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("subject")
    private String subject;

    @SerializedName("total_qs")
    private int total_qs;

    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skip")
    private int skip;

    @SerializedName("mark")
    private String mark;

    @SerializedName("time")
    private int time;

    @SerializedName("p_status")
    private int p_status;

    /**
     * Being transient keeps this field out of Gson's parsing and out of any JSON produced from
     * this object, so attached details never travel in the server form.
     */
    private transient Subwise_Result subResult;

    public int getSub_id() {
        return sub_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotal_qs() {
        return total_qs;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public int getSkip() {
        return skip;
    }

    public String getMark() {
        return mark;
    }

    public int getTime() {
        return time;
    }

    public int getP_status() {
        return p_status;
    }

    public Subwise_Result getSubResult() {
        return subResult;
    }

    public void setSubResult(Subwise_Result subResult) {
        this.subResult = subResult;
    }
}
