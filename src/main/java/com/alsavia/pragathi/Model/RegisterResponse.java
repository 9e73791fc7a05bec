/*
 * Gson fills status, message and institute_id from a registration reply. When "institute_id" is
 * missing the getter returns 0, and when "status" is missing it returns false.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a registration, with the user's institute.
 */
public class RegisterResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("institute_id")
    private int institute_id;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getInstitute_id() {
        return institute_id;
    }
}
