/*
 * Holds one exam entry: id, name, date, question count and duration, three integer counts and an
 * attend status. Gson fills each field from the key in its annotation; any int absent from the
 * JSON stays 0 and any absent string stays null.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

public class AllKeralaExamResult {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * The question count arrives as a string, so arithmetic on it needs parsing first.
     */
    @SerializedName("total_qus")
    private String totalQuest;

    @SerializedName("date")
    private String date;

    /**
     * The "duration" key is stored as text in totalTime and returned by getTotalTime.
     */
    @SerializedName("duration")
    private String totalTime;

    /**
     * This count and the next two are separate keys, each 0 when the JSON omits it.
     */
    @SerializedName("allkerala_count")
    private int allkerala_count ;

    @SerializedName("district_count")
    private int district_count ;

    @SerializedName("institute_count")
    private int institute_count ;

    /**
     * An int status whose values are not interpreted in this class; 0 when missing.
     */
    @SerializedName("attend_status")
    private int attend_status;

    public int getAllkerala_count() {
        return allkerala_count;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public String getDate() {
        return date;
    }

    public int getDistrict_count() {
        return district_count;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_count() {
        return institute_count;
    }

    public String getName() {
        return name;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setAllkerala_count(int allkerala_count) {
        this.allkerala_count = allkerala_count;
    }

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistrict_count(int district_count) {
        this.district_count = district_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_count(int institute_count) {
        this.institute_count = institute_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
