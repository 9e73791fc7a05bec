/*
 * Holds one bank exam question as parsed by Gson: its ids and type codes, the question text, an
 * options object, the answer text, image strings and a description. Every field has a getter and
 * all but bank_type have a setter, so code can rewrite a question after parsing.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class BankExamResult {
    @SerializedName("question_id")
    private int question_id ;

    @SerializedName("sub_id")
    private int sub_id ;

    /**
     * top_parent is text while sub_id is an int; Bank_ResultData_Model uses the same two types.
     */
    @SerializedName("top_parent")
    private String top_parent ;

    /**
     * bank_type can be read but has no setter, so it keeps the parsed value.
     */
    @SerializedName("bank_type")
    private int bank_type ;

    /**
     * formula_status and q_type are integer codes that this class does not interpret; each is 0
     * when absent.
     */
    @SerializedName("formula_status")
    private int formula_status ;

    @SerializedName("q_type")
    private int q_type ;

    @SerializedName("question")
    private String question ;

    /**
     * "options" is parsed as a single nested BankOptions object, not as a list.
     */
    @SerializedName("options")
    private BankOptions options;

    @SerializedName("answer")
    private String answer;

    @SerializedName("image")
    private String image ;

    @SerializedName("description")
    private String description ;

    @SerializedName("exam_id")
    private String exam_id;

    /**
     * A second image string separate from "image"; both are null when their keys are missing.
     */
    @SerializedName("solution_image")
    private String solution_image;

    public String getAnswer() {
        return answer;
    }

    public int getBank_type() {
        return bank_type;
    }

    public String getDescription() {
        return description;
    }

    public String getExam_id() {
        return exam_id;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public String getImage() {
        return image;
    }

    public BankOptions getOptions() {
        return options;
    }

    public int getQ_type() {
        return q_type;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getSolution_image() {
        return solution_image;
    }

    public int getSub_id() {
        return sub_id;
    }

    public String getTop_parent() {
        return top_parent;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setFormula_status(int formula_status) {
        this.formula_status = formula_status;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOptions(BankOptions options) {
        this.options = options;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSolution_image(String solution_image) {
        this.solution_image = solution_image;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public void setTop_parent(String top_parent) {
        this.top_parent = top_parent;
    }
}
