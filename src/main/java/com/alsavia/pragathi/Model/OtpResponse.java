package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a request that it accepts or refuses, with its message; for an OTP check also the action (login of a known user, or a new one), the user and institute ids and the session token.
 */
public class OtpResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("action")
    private String action;

    @SerializedName("id")
    private int id;

    @SerializedName("institute_id")
    private int institute_id;

    @SerializedName("token")
    private String token;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getToken() {
        return token;
    }
}
