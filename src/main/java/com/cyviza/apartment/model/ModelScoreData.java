/*
 * Holds one account entry with in and out scores, an operation type, a detail code and text, an
 * account balance, a wallet ID, creation, send and delivery times, a status and the isGigtReq
 * flag. Every field is a String except isGigtReq. Each field has a getter and setter pair that
 * stores and returns the value unchanged.
 */
package com.cyviza.apartment.model;

public class ModelScoreData {

    private String AccountID;
    /**
     * InScore, OutScore and AccountBalance hold numbers as text. The class never checks that
     * AccountBalance agrees with the scores, so any sum such as balance plus InScore minus
     * OutScore must be parsed and computed by the caller.
     */
    private String InScore;
    private String OutScore;
    private String OprationType;
    private String DetailCode;
    private String AccountBalance;
    private String UserMobileModify;
    /**
     * CreateDate, sendTime and deliveryTime are plain Strings with no parsing, so their format and
     * ordering are whatever the caller stores.
     */
    private String CreateDate;
    private String DetailText;
    /**
     * Starts false, matching Java's default for a boolean field. Read it with isGigtReq() and
     * change it with setGigtReq().
     */
    private boolean isGigtReq = false;
    private String WalletID;
    private String sendTime;
    private String deliveryTime;
    private String status;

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

    public boolean isGigtReq() {
        return isGigtReq;
    }

    public void setGigtReq(boolean gigtReq) {
        isGigtReq = gigtReq;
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
