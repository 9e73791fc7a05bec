package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One subject. sub is 1 when the subject has sub-subjects; icon is a file name under the subject icons folder.
 */
public class SubjectsResult {
    @SerializedName("sub_id")
    private int sub_id;

    @SerializedName("sub")
    private int sub;

    @SerializedName("sub_name")
    private String sub_name;

    @SerializedName("icon")
    private String icon;

    public int getSub_id() {
        return sub_id;
    }

    public int getSub() {
        return sub;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getIcon() {
        return icon;
    }
}
