package com.cyviza.apartment.model;

/**
 * A gift the user can ask for with their score, as the score screen lists it.
 */
public class ModelScoreGifts {
    private String giftID;
    private String title;
    private String imgUrl;
    private String score;
    private String status;

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setStatus(String status) {
        this.status = status;
    }
}
