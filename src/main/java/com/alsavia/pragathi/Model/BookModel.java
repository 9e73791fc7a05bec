/*
 * Holds one book: id, name, description, an int status, an image string and two prices. It is
 * Serializable, so it can be passed as an Intent extra, and it only has getters.
 */
package com.alsavia.pragathi.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private int status;

    @SerializedName("image")
    private String image;


    /**
     * Both prices are strings, so they must be parsed before any arithmetic; saleAmount comes from
     * the key "sale_amount".
     */
    @SerializedName("sale_amount")
    private String saleAmount;

    @SerializedName("mrp")
    private String mrp;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public int getStatus() {
        return status;
    }
}
