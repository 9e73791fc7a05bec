/*
 * Wraps a status flag and the list of Bm_List_Result entries found under the "result" key.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Bm_List_Response {
    @SerializedName("status")
    private boolean status ;
    /**
     * Null when "result" is absent, so callers must check before iterating.
     */
    @SerializedName("result")
    private List<Bm_List_Result> bm_list_results ;

    public List<Bm_List_Result> getBm_list_results() {
        return bm_list_results;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBm_list_results(List<Bm_List_Result> bm_list_results) {
        this.bm_list_results = bm_list_results;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
