/*
 * Holds the version fields Gson reads from one JSON object: version numbers, two links and a
 * Force_Update flag, each returned unchanged by its getter.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {
    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("site_version")
    private int siteVersion;

    @SerializedName("site_link")
    private String siteLink;

    @SerializedName("bazar_version")
    private int bazarVersion;

    @SerializedName("bazar_link")
    private String bazarLink;

    /**
     * Read as an int, so a missing Force_Update key leaves it at 0.
     */
    @SerializedName("Force_Update")
    private int forceUpdate;

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getSiteLink() {
        return siteLink;
    }

    public int getSiteVersion() {
        return siteVersion;
    }
}
