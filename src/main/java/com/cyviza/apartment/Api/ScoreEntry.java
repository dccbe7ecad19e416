/*
 * Holds one score record as read from JSON: wallet and account ids, in and out scores, an account
 * balance, a creation date, an operation type, a detail code and text, a UserMobileModify value,
 * send and delivery times and a status. Every field is a String, status included, so it is
 * compared as text here, unlike the int status of the response wrappers.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ScoreEntry {
    @SerializedName("WalletID")
    private String walletId;

    @SerializedName("AccountID")
    private String accountId;

    /**
     * InScore and OutScore stay strings; a numeric JSON value like 25 becomes the text 25.
     */
    @SerializedName("InScore")
    private String inScore;

    @SerializedName("OutScore")
    private String outScore;

    @SerializedName("AccountBalance")
    private String accountBalance;

    @SerializedName("CreateDate")
    private String createDate;

    /**
     * OprationType keeps the spelling of its JSON key, and the field and getter follow it.
     */
    @SerializedName("OprationType")
    private String oprationType;

    @SerializedName("DetailCode")
    private String detailCode;

    @SerializedName("DetailText")
    private String detailText;

    @SerializedName("UserMobileModify")
    private String userMobileModify;

    @SerializedName("sendTime")
    private String sendTime;

    @SerializedName("deliveryTime")
    private String deliveryTime;

    @SerializedName("status")
    private String status;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getInScore() {
        return inScore;
    }

    public String getOprationType() {
        return oprationType;
    }

    public String getOutScore() {
        return outScore;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserMobileModify() {
        return userMobileModify;
    }

    public String getWalletId() {
        return walletId;
    }
}
