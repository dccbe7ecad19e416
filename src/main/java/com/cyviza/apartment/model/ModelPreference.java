/*
 * Holds three String settings (a site link, a site version and an app version), each with a getter
 * and setter that store and return the value unchanged. Nothing here compares the two version
 * strings.
 */
package com.cyviza.apartment.model;

public class ModelPreference {

    private String site_link;
    private String site_version;
    private String app_version;

    public String getSite_version() {
        return site_version;
    }

    public void setSite_version(String site_version) {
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
}
