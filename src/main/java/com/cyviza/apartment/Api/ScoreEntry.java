package com.cyviza.apartment.Api;

public class ScoreEntry {
    @ca.b_2("WalletID")
    private String walletId;

    @ca.b_2("AccountID")
    private String accountId;

    /**
     * InScore, OutScore and AccountBalance are all Strings; parse them before any arithmetic.
     */
    @ca.b_2("InScore")
    private String inScore;

    @ca.b_2("OutScore")
    private String outScore;

    @ca.b_2("AccountBalance")
    private String accountBalance;

    @ca.b_2("CreateDate")
    private String createDate;

    /**
     * The key, the field and the getter all keep the OprationType spelling.
     */
    @ca.b_2("OprationType")
    private String oprationType;

    @ca.b_2("DetailCode")
    private String detailCode;

    @ca.b_2("DetailText")
    private String detailText;

    @ca.b_2("UserMobileModify")
    private String userMobileModify;

    @ca.b_2("sendTime")
    private String sendTime;

    @ca.b_2("deliveryTime")
    private String deliveryTime;

    /**
     * status is a String here, unlike the int status of the response classes.
     */
    @ca.b_2("status")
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
