/*
 * Holds a single integer read from the "pragathi" key; it is 0 when the key is absent.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class AdStatusModel {
    @SerializedName("pragathi")
    private int pragathi;

    public int getPragathi() {
        return pragathi;
    }
}
