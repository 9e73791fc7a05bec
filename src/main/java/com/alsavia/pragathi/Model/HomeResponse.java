/*
 * Gson fills this read-only answer to the home request. An absent int key reads as 0, and an
 * absent list or nested object reads as null. This includes pscExam, qrDetails, user and
 * examStatus, so each needs a null check before use. Because 0 is also a meaningful value for
 * payment_status, omrStatus and ad_status, a missing key cannot be told apart from a real 0.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's home: whether paid (payment_status 1) and until when, the free attempt at the PSC
 * exam (omrStatus 0), the all-Kerala PSC exam and its video link, the QR book, the user, banners,
 * current affairs, news, achievements and announcements, the institute's number, ads (ad_status
 * 1), the YouTube key, the server's app version and the preliminary tests taken.
 */
public class HomeResponse {
    @SerializedName("status")
    private boolean status;

    /**
     * Only 1 means paid. An absent key gives 0, the same as unpaid.
     */
    @SerializedName("payment_status")
    private int payment_status;

    /**
     * HomeUser carries its own expiry_date key, so the two values come separately from the server.
     */
    @SerializedName("expiry_date")
    private String expiry_date;

    /**
     * 0 means the free attempt is open, and 0 is also the default when the key is absent, so a
     * missing key looks like an open attempt.
     */
    @SerializedName("omr_status")
    private int omrStatus;

    /**
     * Null when the server sends no psc_exam.
     */
    @SerializedName("psc_exam")
    private TodayExamList pscExam;

    @SerializedName("allkerala_link")
    private String allkerala_link;

    @SerializedName("qr_details")
    private BookModel qrDetails;

    @SerializedName("user")
    private HomeUser user;

    /**
     * The lists from here down are null, not empty, when their key is absent.
     */
    @SerializedName("banners")
    private List<HomeBanner> banners;

    @SerializedName("current_affairs")
    private List<HomeCurrentAffairResult> currentAffairs;

    @SerializedName("news")
    private List<HomeNews> news;

    @SerializedName("achievements")
    private List<AchievementsResult> achievements;

    @SerializedName("announcements")
    private List<AnnouncementsResult> announcements;

    @SerializedName("insti_number")
    private String insti_number;

    /**
     * Only 1 turns ads on. An absent key gives 0.
     */
    @SerializedName("ad_status")
    private int ad_status;

    @SerializedName("y_key")
    private String y_key;

    /**
     * An int; an absent key gives 0.
     */
    @SerializedName("version")
    private int version;

    /**
     * Null when absent, so the levels' flags need a null check first.
     */
    @SerializedName("exam_status")
    private ExamStatusModel examStatus;

    public boolean getStatus() {
        return status;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public int getOmrStatus() {
        return omrStatus;
    }

    public TodayExamList getPscExam() {
        return pscExam;
    }

    public String getAllkerala_link() {
        return allkerala_link;
    }

    public BookModel getQrDetails() {
        return qrDetails;
    }

    public HomeUser getUser() {
        return user;
    }

    public List<HomeBanner> getBanners() {
        return banners;
    }

    public List<HomeCurrentAffairResult> getCurrentAffairs() {
        return currentAffairs;
    }

    public List<HomeNews> getNews() {
        return news;
    }

    public List<AchievementsResult> getAchievements() {
        return achievements;
    }

    public List<AnnouncementsResult> getAnnouncements() {
        return announcements;
    }

    public String getInsti_number() {
        return insti_number;
    }

    public int getAd_status() {
        return ad_status;
    }

    public String getY_key() {
        return y_key;
    }

    public int getVersion() {
        return version;
    }

    public ExamStatusModel getExamStatus() {
        return examStatus;
    }
}
