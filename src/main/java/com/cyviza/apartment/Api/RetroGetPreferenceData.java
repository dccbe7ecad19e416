/*
 * Holds the version and link settings that Gson reads from a JSON response, one field per key,
 * with plain getters and setters. The site and bazar version numbers are ints, while app_version
 * is kept as a String, so comparing it with the other two needs a conversion first.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetPreferenceData {

    @SerializedName("site_version")
    private int site_version;

    @SerializedName("site_link")
    private String site_link;

    @SerializedName("app_version")
    private String app_version;

    /**
     * The JSON key is capitalised "Force_Update" while the field is lower case, so renaming the
     * annotation value breaks the mapping. When the key is absent, Gson leaves the int at 0.
     */
    @SerializedName("Force_Update")
    private int force_update;

    @SerializedName("bazar_version")
    private int bazar_version;

    @SerializedName("bazar_link")
    private String bazar_link;
    public int getSite_version() {
        return site_version;
    }

    public void setSite_version(int site_version) {
        this.site_version = site_version;
    }

    public String getSite_link() {
        return site_link;
    }

    public void setSite_link(String site_link) {
        this.site_link = site_link;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getForce_update() {
        return force_update;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public int getBazar_version() {
        return bazar_version;
    }

    public void setBazar_version(int bazar_version) {
        this.bazar_version = bazar_version;
    }

    public String getBazar_link() {
        return bazar_link;
    }

    public void setBazar_link(String bazar_link) {
        this.bazar_link = bazar_link;
    }



}
