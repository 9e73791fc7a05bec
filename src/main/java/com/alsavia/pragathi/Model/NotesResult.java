package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One note. file_name is its PDF under the notes folder; bookmark_status is 1 when the user has
 * bookmarked it, and is flipped locally when the bookmark is toggled.
 */
public class NotesResult {
    @SerializedName("notes_id")
    private int notes_id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("description")
    private String description;

    @SerializedName("file_name")
    private String file_name;

    @SerializedName("bookmark_status")
    private int bookmark_status;

    public int getNotes_id() {
        return notes_id;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
