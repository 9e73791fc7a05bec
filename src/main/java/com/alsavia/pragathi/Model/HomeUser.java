package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the home screen shows it: name, phone, e-mail, picture and address, and the date the subscription runs to.
 */
public class HomeUser {
    @SerializedName("user_name")
    private String user_name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("prof_image")
    private String prof_image;

    @SerializedName("address")
    private String address;

    @SerializedName("expiry_date")
    private String expiry_date;

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getProf_image() {
        return prof_image;
    }

    public String getAddress() {
        return address;
    }

    public String getExpiry_date() {
        return expiry_date;
    }
}
