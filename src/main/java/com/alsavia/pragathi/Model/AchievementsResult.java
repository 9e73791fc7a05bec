/*
 * Holds one achievement entry: an id, an institute id, a name, a rank, an exam name and a photo
 * string, each filled by Gson from the JSON key given in its @SerializedName.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class AchievementsResult {
    @SerializedName("id")
    private int id ;

    @SerializedName("institute_id")
    private int institute_id ;

    @SerializedName("name")
    private String name ;

    @SerializedName("rank")
    private int rank ;

    @SerializedName("exam")
    private String exam ;

    @SerializedName("photo")
    private String photo ;

    /**
     * The constructor takes no institute id, so institute_id stays 0 unless setInstitute_id is
     * called or Gson reads the key.
     */
    public AchievementsResult(int id, String name, int rank, String exam, String photo) {
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.exam = exam;
        this.photo = photo;
    }

    public String getExam() {
        return exam;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRank() {
        return rank;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
