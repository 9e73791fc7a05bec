/*
 * Gson maps one SCERT "result" element onto these fields. After parsing, only bookmark_status can
 * change, through a setter that alters this object alone and sends nothing.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One SCERT question with its answer (description); bookmark_status 1 when the user has bookmarked it.
 */
public class SCERTResult {
    @SerializedName("id")
    private int id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    /**
     * A reply without "bookmark_status" leaves it at 0, the int default.
     */
    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }
}
