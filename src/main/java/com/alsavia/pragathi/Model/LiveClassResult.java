/*
 * Gson model shared by live classes and notification links. All five fields are strings, and dates
 * and times are never parsed here. Any absent key comes back null.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One live class or notification link. date is "yyyy-MM-dd", the times "HH:mm:ss".
 */
public class LiveClassResult {
    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("date")
    private String date;

    /**
     * The times carry no date, so a full moment needs date joined with start_time or end_time.
     */
    @SerializedName("start_time")
    private String start_time;

    @SerializedName("end_time")
    private String end_time;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
