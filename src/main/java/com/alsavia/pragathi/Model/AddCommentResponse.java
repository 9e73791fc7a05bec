/*
 * Holds a reply's boolean status and message text; status is false and message is null when their
 * keys are missing.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class AddCommentResponse {
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
