/*
 * Holds two integers, id_of_con and status; each is 0 when its key is missing from the JSON.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Result {
    @SerializedName("id_of_con")
    private int id_of_con ;
    @SerializedName("status")
    private int status ;

    public int getId_of_con() {
        return id_of_con;
    }

    public int getStatus() {
        return status;
    }

    public void setId_of_con(int id_of_con) {
        this.id_of_con = id_of_con;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
