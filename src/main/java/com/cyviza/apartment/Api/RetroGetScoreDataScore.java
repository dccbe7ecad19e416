/*
 * One row of a score listing as Gson reads it from JSON, with an accessor pair per key. Every
 * field is a String, including ones that carry amounts such as InScore, OutScore and
 * AccountBalance. Anything that adds or compares them must parse them first and handle null or
 * non-numeric text. Fields missing from a row stay null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetScoreDataScore {

    @SerializedName("CreateDate")
    private String CreateDate;
    @SerializedName("UserMobileModify")
    private String UserMobileModify;
    /**
     * InScore and OutScore are separate keys, so one row can carry a value in either or both. A
     * caller computing a net change parses each and treats null as absent rather than zero only if
     * it checks for it.
     */
    @SerializedName("InScore")
    private String InScore;
    @SerializedName("DetailCode")
    private String DetailCode;
    @SerializedName("OutScore")
    private String OutScore;
    @SerializedName("DetailText")
    private String DetailText;
    /**
     * The key is spelled "OprationType" and must match the JSON exactly. Correcting the spelling
     * here alone would leave the field null.
     */
    @SerializedName("OprationType")
    private String OprationType;
    @SerializedName("AccountBalance")
    private String AccountBalance;
    @SerializedName("AccountID")
    private String AccountID;
    @SerializedName("WalletID")
    private String WalletID;
    /**
     * These last three keys are lower-case, unlike the rest. Gson key matching is case-sensitive,
     * so "Status" in the JSON would not fill this field.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("sendTime")
    private String sendTime;
    @SerializedName("deliveryTime")
    private String deliveryTime;

    public String getWalletID() {
        return WalletID;
    }

    public void setWalletID(String walletID) {
        WalletID = walletID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getInScore() {
        return InScore;
    }

    public void setInScore(String inScore) {
        InScore = inScore;
    }

    public String getOutScore() {
        return OutScore;
    }

    public void setOutScore(String outScore) {
        OutScore = outScore;
    }

    public String getOprationType() {
        return OprationType;
    }

    public void setOprationType(String oprationType) {
        OprationType = oprationType;
    }

    public String getDetailCode() {
        return DetailCode;
    }

    public void setDetailCode(String detailCode) {
        DetailCode = detailCode;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        AccountBalance = accountBalance;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUserMobileModify() {
        return UserMobileModify;
    }

    public void setUserMobileModify(String userMobileModify) {
        UserMobileModify = userMobileModify;
    }

    public String getDetailText() {
        return DetailText;
    }

    public void setDetailText(String detailText) {
        DetailText = detailText;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
