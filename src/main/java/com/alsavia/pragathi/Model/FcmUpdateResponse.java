package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a messaging-token upload.
 */
public class FcmUpdateResponse {
    @SerializedName("status")
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
