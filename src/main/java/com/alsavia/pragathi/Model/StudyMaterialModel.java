package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One study material file. file is its file name under the study materials folder.
 */
public class StudyMaterialModel {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("date")
    private String date;

    @SerializedName("file")
    private String file;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }
}
