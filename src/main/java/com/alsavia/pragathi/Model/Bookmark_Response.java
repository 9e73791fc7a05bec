/*
 * Holds the reply to a bookmark request: a boolean status and a single Bookmark_Result under
 * "result".
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class Bookmark_Response {
    @SerializedName("status")
    private boolean status ;
    /**
     * Null when the JSON has no "result" key, so check it before reading it.
     */
    @SerializedName("result")
    private Bookmark_Result bookmark_result ;

    public Bookmark_Result getBookmark_result() {
        return bookmark_result;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBookmark_result(Bookmark_Result bookmark_result) {
        this.bookmark_result = bookmark_result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
