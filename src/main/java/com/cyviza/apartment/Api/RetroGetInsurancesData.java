/*
 * Holds one insurance option: an id, a display name, an icon URL and a landing page URL, all as
 * Strings. Instances come either from Gson, through the no-argument constructor and the annotated
 * keys, or from the four-argument constructor. The accessors only store and return values.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetInsurancesData {

    @SerializedName("InsuranceID")
    private String InsuranceID;
    @SerializedName("InsuranceName")
    private String InsuranceName;
    @SerializedName("InsuranceIconUrl")
    private String InsuranceIconUrl;
    @SerializedName("LandingPageUrl")
    private String LandingPageUrl;

    /**
     * Arguments follow the field order (id, name, icon URL, landing page URL), and each is stored
     * as given, including null.
     */
    public RetroGetInsurancesData(String insuranceID, String insuranceName, String insuranceIconUrl, String landingPageUrl) {
        InsuranceID = insuranceID;
        InsuranceName = insuranceName;
        InsuranceIconUrl = insuranceIconUrl;
        LandingPageUrl = landingPageUrl;
    }

    /**
     * Gson uses this no-argument constructor when present; it also serves code that creates an
     * empty instance and fills it through the setters.
     */
    public RetroGetInsurancesData() {
    }

    public String getInsuranceID() {
        return InsuranceID;
    }

    public void setInsuranceID(String insuranceID) {
        InsuranceID = insuranceID;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getInsuranceIconUrl() {
        return InsuranceIconUrl;
    }

    public void setInsuranceIconUrl(String insuranceIconUrl) {
        InsuranceIconUrl = insuranceIconUrl;
    }

    public String getLandingPageUrl() {
        return LandingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        LandingPageUrl = landingPageUrl;
    }
}
