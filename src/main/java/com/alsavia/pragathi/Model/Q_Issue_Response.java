/*
 * Gson fills both fields from the reply; a missing "status" key reads as false and a missing
 * "message" as null.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an issue report.
 */
public class Q_Issue_Response {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
