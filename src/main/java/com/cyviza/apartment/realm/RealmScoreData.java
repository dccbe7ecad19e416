/*
 * Holds one score entry of a wallet as a Realm-stored row, keyed by WalletID, with every value
 * (scores, balance, dates, times) kept as text, so any arithmetic or date sorting has to parse
 * these strings first. Objects are filled through the setters and read back through the getters,
 * which Realm's generated proxy overrides for managed objects. Field names double as column names,
 * so renaming one changes the stored schema.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmScoreData extends RealmObject {

    /**
     * Only one stored row may exist per WalletID: copyToRealmOrUpdate replaces an existing row
     * with the same value, while a plain insert of a duplicate fails.
     */
    @PrimaryKey
    private String WalletID;
    private String AccountID;
    /**
     * InScore and OutScore are strings, so "10" sorts before "9" as text unless both are parsed to
     * numbers first.
     */
    private String InScore;
    private String OutScore;
    private String status;
    private String OprationType;
    private String DetailCode;
    private String AccountBalance;
    /**
     * Stored as text, so ordering rows by it follows character order, which matches time order
     * only if every value uses the same fixed-width format.
     */
    private String CreateDate;
    private String UserMobileModify;
    private String sendTime;
    private String deliveryTime;
    private String DetailText;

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

    public String getDetailText() {
        return DetailText;
    }

    public void setDetailText(String detailText) {
        DetailText = detailText;
    }
}
