/*
 * Holds one image URL row keyed by ImagesID. The row is tied to an expense or income entry only
 * through the ExpIncID string, so finding an entry's pictures means querying this table for equal
 * ExpIncID values.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminExpensesPicture extends RealmObject {
    @PrimaryKey
    private int ImagesID;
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

    public RealmAdminExpensesPicture() {
    }
}
