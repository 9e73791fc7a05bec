package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question with its answer.
 */
public class QnAResult {
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
