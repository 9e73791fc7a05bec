package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One course the user can switch to: its name and type (1 PSC, 2 bank).
 */
public class CourseResult {
    @SerializedName("course_name")
    private String course_name;

    @SerializedName("course_type")
    private int course_type;

    public String getCourse_name() {
        return course_name;
    }

    public int getCourse_type() {
        return course_type;
    }
}
