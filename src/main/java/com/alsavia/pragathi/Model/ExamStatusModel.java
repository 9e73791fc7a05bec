package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user has taken the preliminary screen test of each level (1 taken): tenth (sslc), plus two and degree.
 */
public class ExamStatusModel {
    @SerializedName("sslc")
    private int sslc;

    @SerializedName("plus_two")
    private int plusTwo;

    @SerializedName("degree")
    private int degree;

    public int getSslc() {
        return sslc;
    }

    public int getPlusTwo() {
        return plusTwo;
    }

    public int getDegree() {
        return degree;
    }
}
