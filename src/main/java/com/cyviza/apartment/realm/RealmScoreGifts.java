/*
 * Describes one score gift as a Realm row keyed by giftID, with title, image link, score and
 * status all stored as strings that callers parse as needed.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmScoreGifts extends RealmObject {

    /**
     * Saving another gift with the same giftID either replaces the row through copyToRealmOrUpdate
     * or fails on a plain insert.
     */
    @PrimaryKey
    private String giftID ;
    private String Title ;
    private String imgUrl ;
    private String score ;
    private String status;

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
