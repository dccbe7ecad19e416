package com.cyviza.apartment.Api;

public class AppVersionInfo {
    /**
     * app_version is a String while site_version and bazar_version are ints; only siteVersion,
     * siteLink and forceUpdate have getters.
     */
    @ca.b_2("app_version")
    private String appVersion;

    @ca.b_2("site_version")
    private int siteVersion;

    @ca.b_2("site_link")
    private String siteLink;

    @ca.b_2("bazar_version")
    private int bazarVersion;

    @ca.b_2("bazar_link")
    private String bazarLink;

    @ca.b_2("Force_Update")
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
