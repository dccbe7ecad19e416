/*
 * Links one image, given by an int id and URL text, to an ExpIncID string, each field with a plain
 * getter and setter.
 */
package com.cyviza.apartment.model;

public class ModelAdminExpensesPicture {

    private int ImagesID;
    /**
     * ImagesUrl is stored as given, with no URL syntax checked here.
     */
    private String ImagesUrl;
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
