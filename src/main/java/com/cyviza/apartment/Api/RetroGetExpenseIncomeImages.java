/*
 * Describes one image attached to an expense or income record: a numeric id, a URL string and an
 * ExpIncID key like the one on the record detail. Gson fills each field from its annotated key.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetExpenseIncomeImages {
    /**
     * int id, so a missing key gives 0.
     */
    @SerializedName("ImagesID")
    private int ImagesID;
    @SerializedName("ImagesUrl")
    private String ImagesUrl;

    @SerializedName("ExpIncID")
    private String ExpIncID;

    public int getImagesID() {
        return ImagesID;
    }

    public void setImagesID(int imagesID) {
        ImagesID = imagesID;
    }

    public String getImagesUrl() {
        return ImagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        ImagesUrl = imagesUrl;
    }

    public String getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(String expIncID) {
        ExpIncID = expIncID;
    }
}
