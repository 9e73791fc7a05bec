package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A plain list of rows from the server. infoItems is null when "result" is absent.
 */
public class InfoResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<InfoItem> infoItems;

    public boolean getStatus() {
        return status;
    }

    public List<InfoItem> getInfoItems() {
        return infoItems;
    }
}
