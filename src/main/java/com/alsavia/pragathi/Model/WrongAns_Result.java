package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * A question answered wrongly: as UnAnswered_Result, with the fourth option and the option chosen.
 */
public class WrongAns_Result extends UnAnswered_Result {
    @SerializedName("option4")
    private String option4;

    @SerializedName("selected")
    private String selected;

    public String getOption4() {
        return option4;
    }

    public String getSelected() {
        return selected;
    }
}
