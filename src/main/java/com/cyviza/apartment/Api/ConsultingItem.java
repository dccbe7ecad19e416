/*
 * Holds one consulting entry as Gson maps it from JSON (the three serialized fields, read through
 * final getters), plus list-row state that the code sets directly: a position index, a color
 * resource id and a selection flag.
 */
package com.cyviza.apartment.Api;

import com.cyviza.apartment.R;
import com.google.gson.annotations.SerializedName;

public class ConsultingItem {
    @SerializedName("ConsultingID")
    private String consultingId;

    @SerializedName("ConsultingName")
    private String consultingName;

    @SerializedName("LandingPageUrl")
    private String landingPageUrl;

    public int index;
    public int color;
    public boolean selected;

    public ConsultingItem(String consultingID, String consultingName, String islandingPageUrl, int index) {
        this.consultingId = consultingID;
        this.consultingName = consultingName;
        this.landingPageUrl = islandingPageUrl;
        this.color = R.color.gray;
        this.index = index;
        this.selected = false;
    }

    public final String getConsultingId(){
        return consultingId;
    }

    public final String getConsultingName(){
        return consultingName;
    }
    public final String getLandingPageUrl(){
        return landingPageUrl;
    }

    /**
     * Gson or a caller can use this no-argument constructor; unlike the other constructor, it
     * leaves color at 0 rather than R.color.gray.
     */
    public ConsultingItem() {}
}
