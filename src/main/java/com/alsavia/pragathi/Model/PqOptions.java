package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The options of one question: option1 to option4 for ordinary questions, option5 and option6 for the two-choice study-material questions.
 */
public class PqOptions {
    @SerializedName("option1")
    private String option1;

    @SerializedName("option2")
    private String option2;

    @SerializedName("option3")
    private String option3;

    @SerializedName("option4")
    private String option4;

    @SerializedName("option5")
    private String option5;

    @SerializedName("option6")
    private String option6;

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }
}
