package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions of one current affair. ca_quest_results is null when "result" is absent.
 */
public class CA_Quest_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<CA_Quest_Result> ca_quest_results;

    public boolean isStatus() {
        return status;
    }

    public List<CA_Quest_Result> getCa_quest_results() {
        return ca_quest_results;
    }
}
