package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an OTP request: whether it went, and the server's message.
 */
public class LoginResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
