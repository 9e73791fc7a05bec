/*
 * Gson maps one element of a practice exam's "result" array onto these fields. There are no
 * setters, so the values stay as parsed.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a practice exam: its options and answer, the formula flag (KaTeX when 1) and an image.
 */
public class PracticeResult {
    @SerializedName("id")
    private int id;

    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("top_parent")
    private String top_parent;

    @SerializedName("question")
    private String question;

    /**
     * options reuses PqOptions, so each question has six option slots; any slot absent from the
     * JSON stays null.
     */
    @SerializedName("options")
    private PqOptions options;

    @SerializedName("answer")
    private String answer;

    /**
     * When the key is missing, Gson leaves this int at its Java default of 0.
     */
    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("image")
    private String image;

    public int getId() {
        return id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public String getQuestion() {
        return question;
    }

    public PqOptions getOptions() {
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
