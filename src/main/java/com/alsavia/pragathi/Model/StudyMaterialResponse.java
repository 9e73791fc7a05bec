package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of study materials. materials is null when "result" is absent.
 */
public class StudyMaterialResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("result")
    private List<StudyMaterialModel> materials;

    public boolean getStatus() {
        return status;
    }

    public List<StudyMaterialModel> getMaterials() {
        return materials;
    }
}
