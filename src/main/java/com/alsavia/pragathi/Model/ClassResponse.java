package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of video or audio classes. classModels is null when "result" is absent.
 */
public class ClassResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<Class_Model> classModels;

    public boolean isStatus() {
        return status;
    }

    public List<Class_Model> getClassModels() {
        return classModels;
    }
}
