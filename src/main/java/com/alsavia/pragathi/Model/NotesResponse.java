package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of notes. notesResults is null when "result" is absent.
 */
public class NotesResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<NotesResult> notesResults;

    public boolean getStatus() {
        return status;
    }

    public List<NotesResult> getNotesResults() {
        return notesResults;
    }
}
