package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's courses. courseResults is null when "result" is absent.
 */
public class CourseResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<CourseResult> courseResults;

    public boolean getStatus() {
        return status;
    }

    public List<CourseResult> getCourseResults() {
        return courseResults;
    }
}
