package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's home data; here the subscription: payment_status 1 for a paid user, and the date it runs to.
 */
public class HomeResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("payment_status")
    private int payment_status;

    @SerializedName("expiry_date")
    private String expiry_date;

    public boolean getStatus() {
        return status;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
