/*
 * Gson maps one element of the today's-exams "result" array onto these fields, and nothing sets
 * them afterwards. The date and time values are kept as the raw strings the server sends, so any
 * conversion to times is left to the code that reads them.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One exam of the day: id, type, its questions, marks and minutes, its start (date_time) and end (date_time2, endtime), and the cut-off mark.
 */
public class TodayExamList {
    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    @SerializedName("total_ques")
    private int total_ques;

    @SerializedName("total_mark")
    private int total_mark;

    /**
     * duration is read as an int exactly as given; like every numeric field here, it stays 0 when
     * its key is absent.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("date")
    private String date;

    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("date_time2")
    private String dateTime2;

    @SerializedName("endtime")
    private String endtime;

    /**
     * cut_off is a float, so a fractional mark such as 35.5 parses as is.
     */
    @SerializedName("cut_off")
    private float cut_off;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getTotal_ques() {
        return total_ques;
    }

    public int getTotal_mark() {
        return total_mark;
    }

    public int getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDateTime2() {
        return dateTime2;
    }

    public String getEndtime() {
        return endtime;
    }

    public float getCut_off() {
        return cut_off;
    }
}
