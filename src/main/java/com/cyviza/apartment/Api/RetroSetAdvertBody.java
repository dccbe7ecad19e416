package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/** The body that records a rewarded advert: the user's mobile, the score won and the advert type. */
public class RetroSetAdvertBody {
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("score")
    private int score;
    @SerializedName("type")
    private int type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }
}
