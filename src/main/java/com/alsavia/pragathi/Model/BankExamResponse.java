/*
 * Holds one bank exam paper: five question lists keyed reasoning, quantitative, numerical, general
 * and english, each paired with an integer *_time value, plus a status flag, a message and the
 * exam id. Only status has a setter; the other fields are set by Gson during parsing and then only
 * read.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankExamResponse {
    @SerializedName("status")
    private boolean status ;

    /**
     * Any section missing from the JSON is null rather than an empty list, so each getter's result
     * needs a null check.
     */
    @SerializedName("reasoning")
    private List<BankExamResult> reasoningQuestions ;

    @SerializedName("quantitative")
    private List<BankExamResult> quantitativeQuestions ;

    @SerializedName("numerical")
    private List<BankExamResult> numericalQuestions ;

    @SerializedName("general")
    private List<BankExamResult> generalQuestions ;

    @SerializedName("english")
    private List<BankExamResult> englishQuestions ;

    @SerializedName("message")
    private String message ;

    /**
     * Each time value belongs to the list of the same name, for example reasoning_time to
     * reasoningQuestions; its unit is not fixed by this class.
     */
    @SerializedName("reasoning_time")
    private int reasoning_time ;

    @SerializedName("quantitative_time")
    private int quantitative_time ;

    @SerializedName("numerical_time")
    private int numerical_time ;

    @SerializedName("general_time")
    private int general_time ;

    @SerializedName("english_time")
    private int english_time ;

    /**
     * exam_id is kept as text here, as it is in BankExamResult and Bank_ResultData_Model.
     */
    @SerializedName("exam_id")
    private String examId;

    public List<BankExamResult> getEnglishQuestions() {
        return englishQuestions;
    }

    public int getEnglish_time() {
        return english_time;
    }

    public String getExamId() {
        return examId;
    }

    public List<BankExamResult> getGeneralQuestions() {
        return generalQuestions;
    }

    public int getGeneral_time() {
        return general_time;
    }

    public String getMessage() {
        return message;
    }

    public List<BankExamResult> getNumericalQuestions() {
        return numericalQuestions;
    }

    public int getNumerical_time() {
        return numerical_time;
    }

    public List<BankExamResult> getQuantitativeQuestions() {
        return quantitativeQuestions;
    }

    public int getQuantitative_time() {
        return quantitative_time;
    }

    public List<BankExamResult> getReasoningQuestions() {
        return reasoningQuestions;
    }

    public int getReasoning_time() {
        return reasoning_time;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
