/*
 * Gson maps one question element of an exam reply onto these fields. There are no setters, so the
 * object holds none of the user's answer state.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a today's or bank exam: its id, subject and top subject, kind (q_type), options, answer, formula flag and image.
 */
public class TExamQuestResult {
    /**
     * The key here is "question_id", not the "id" that PracticeResult reads, so the two classes
     * cannot share one JSON shape.
     */
    @SerializedName("question_id")
    private int question_id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("top_parent")
    private String top_parent;

    /**
     * When the key is absent, q_type stays at 0.
     */
    @SerializedName("q_type")
    private int q_type;

    @SerializedName("question")
    private String question;

    /**
     * options is typed as Options, a PqOptions subclass that adds no fields, so it reads the same
     * six option keys.
     */
    @SerializedName("options")
    private Options options;

    @SerializedName("answer")
    private String answer;

    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("image")
    private String image;

    public int getQuestion_id() {
        return question_id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public int getQ_type() {
        return q_type;
    }

    public String getQuestion() {
        return question;
    }

    public Options getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getImage() {
        return image;
    }
}
