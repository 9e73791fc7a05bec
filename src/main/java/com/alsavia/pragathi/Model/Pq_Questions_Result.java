/*
 * Gson fills this read-only holder from one element of a questions reply's "result" array,
 * matching each @SerializedName key to its field. Nothing sets the fields after parsing, so the
 * getters report only what the server sent.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question shown in learning mode, with its options and answer. formula_status 1 marks a question written in math notation.
 */
public class Pq_Questions_Result {
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    /**
     * The nested "options" object is parsed into a PqOptions; when the key is absent, getPqOptions
     * returns null.
     */
    @SerializedName("options")
    private PqOptions pqOptions;

    @SerializedName("answer")
    private String answer;

    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("solution_file")
    private String solutionFile;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key and the field name differ, so the value sent as "solution_image" is read
     * through getHintImage.
     */
    @SerializedName("solution_image")
    private String hintImage;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public PqOptions getPqOptions() {
        return pqOptions;
    }

    public String getAnswer() {
        return answer;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getSolutionFile() {
        return solutionFile;
    }

    public String getDescription() {
        return description;
    }

    public String getHintImage() {
        return hintImage;
    }
}
