/*
 * Combines three server fields for a consulting service, its id, name and landing page URL, with
 * three more values: a CardColor int, a CircleDrawable int and a selection flag. Those three carry
 * no annotation, yet Gson still maps them by their field names CardColor, CircleDrawable and
 * isSelected if such keys appear. When those keys are absent, Gson leaves the values at 0 and
 * false.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetConsultingServicesData {
    @SerializedName("ConsultingID")
    private String ConsultingID;
    @SerializedName("ConsultingName")
    private String ConsultingName;
    @SerializedName("LandingPageUrl")
    private String LandingPageUrl;
    private int CardColor;
    private int CircleDrawable;
    private boolean isSelected;

    /**
     * The six-argument constructor lets code set the unannotated values together with the server
     * fields in one step.
     */
    public RetroGetConsultingServicesData(String consultingID, String consultingName, String landingPageUrl, int cardColor, int circleDrawable, boolean isSelected) {
        ConsultingID = consultingID;
        ConsultingName = consultingName;
        LandingPageUrl = landingPageUrl;
        CardColor = cardColor;
        CircleDrawable = circleDrawable;
        this.isSelected = isSelected;
    }

    public RetroGetConsultingServicesData() {
    }

    public String getConsultingID() {
        return ConsultingID;
    }

    public void setConsultingID(String consultingID) {
        ConsultingID = consultingID;
    }

    public String getConsultingName() {
        return ConsultingName;
    }

    public void setConsultingName(String consultingName) {
        ConsultingName = consultingName;
    }

    public String getLandingPageUrl() {
        return LandingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        LandingPageUrl = landingPageUrl;
    }

    public int getCardColor() {
        return CardColor;
    }

    public void setCardColor(int cardColor) {
        CardColor = cardColor;
    }

    public int getCircleDrawable() {
        return CircleDrawable;
    }

    public void setCircleDrawable(int circleDrawable) {
        CircleDrawable = circleDrawable;
    }

    /**
     * Accessors for isSelected follow the boolean pattern isSelected and setSelected rather than
     * get and set.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
