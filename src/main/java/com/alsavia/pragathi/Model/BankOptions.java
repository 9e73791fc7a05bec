package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The options of one bank exam question, compared as text with the chosen answer.
 */
public class BankOptions {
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
}
