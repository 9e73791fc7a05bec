/*
 * Gson fills this read-only model of a past exam. Only type is an int; every count, mark, time and
 * score arrives as a string, so a caller must parse before doing arithmetic. Several fields differ
 * from their keys (exam_id to examId, total_ques to totalQuest, time_taken to timeTaken), so a
 * renamed field must keep its annotation. An absent key gives null, or 0 for type.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam taken, in the history: its name, id, type, date (yyyy-MM-dd), questions, marks, time, score, right, wrong and skipped answers and time taken.
 */
public class ExamHistoryDetails_Model {
    @SerializedName("exam_id")
    private String examId;

    @SerializedName("exam_name")
    private String exam_name;

    @SerializedName("type")
    private int type;

    @SerializedName("date")
    private String date;

    /**
     * A string, so text such as "50" or any non-numeric value passes through unchecked.
     * Integer.parseInt on null or non-digits throws.
     */
    @SerializedName("total_ques")
    private String totalQuest;

    @SerializedName("total_mark")
    private String totalMark;

    @SerializedName("total_time")
    private String totalTime;

    @SerializedName("score")
    private String score;

    @SerializedName("correct")
    private String correct;

    @SerializedName("wrong")
    private String wrong;

    @SerializedName("skipped")
    private String skipped;

    @SerializedName("time_taken")
    private String timeTaken;

    public String getExamId() {
        return examId;
    }

    public String getExam_name() {
        return exam_name;
    }

    public int getType() {
        return type;
    }

    /**
     * Kept as text; nothing here parses or checks the date.
     */
    public String getDate() {
        return date;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalMark() {
        return totalMark;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getScore() {
        return score;
    }

    public String getCorrect() {
        return correct;
    }

    public String getWrong() {
        return wrong;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getTimeTaken() {
        return timeTaken;
    }
}
