/*
 * Holds one image record of an expense or income entry as Gson decodes it: an image id, its URL
 * and the ExpIncID that links it back to its entry, all kept as strings.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetAdminInvoiceDataExpensesPictures {
    @SerializedName("ImagesID")
    private String ImagesID;
    @SerializedName("ImagesUrl")
    private String ImagesUrl;
    @SerializedName("ExpIncID")
    private String ExpIncID;

    public String getImagesID() {
        return ImagesID;
    }

    public void setImagesID(String imagesID) {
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
