/*
 * Holds one question of a result as Gson parses it from JSON. Each field is filled from the key
 * named in its @SerializedName, and each getter only returns its field. A key missing from the
 * JSON leaves a String field null and an int field 0.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of a result under review: the question and its options, the answer, the formula flag, an image, the solution (a PDF, or a description and image) and how often the question was answered right, wrong, skipped or seen.
 */
public class UnAnswered_Result {
    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    /**
     * The base class reads keys "option1", "option2", "option3" and "option5"; the "option4" key
     * is read only by the subclass WrongAns_Result.
     */
    @SerializedName("option5")
    private String option5;

    @SerializedName("answer")
    private String answer;

    /**
     * This is an int, so an absent or null "formula_status" reads as 0.
     */
    @SerializedName("formula_status")
    private int formula_status;

    @SerializedName("image")
    private String image;

    @SerializedName("solution_file")
    private String solutionFile;

    @SerializedName("description")
    private String description;

    /**
     * The field is named hintImage but is filled from "solution_image", so getHintImage returns
     * the solution's image and not a separate hint.
     */
    @SerializedName("solution_image")
    private String hintImage;

    /**
     * The counts "correct", "wrong", "skip" and "count" are taken as the server sends them.
     * Nothing here checks that they add up, and each reads 0 when its key is missing.
     */
    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("skip")
    private int skip;

    @SerializedName("count")
    private int count;

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption5() {
        return option5;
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

    public String getSolutionFile() {
        return solutionFile;
    }

    public String getDescription() {
        return description;
    }

    public String getHintImage() {
        return hintImage;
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

    public int getCount() {
        return count;
    }
}
