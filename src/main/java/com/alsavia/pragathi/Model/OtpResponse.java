package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a request that it accepts or refuses, with its message.
 */
public class OtpResponse {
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
