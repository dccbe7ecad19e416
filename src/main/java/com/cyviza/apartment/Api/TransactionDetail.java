/*
 * Holds one expense or income transaction as Gson reads it. Nearly every value is a string, and
 * only Remain and isShow are ints. Two date getters turn a null into an empty string. The later
 * getters are aliases that return earlier fields under other names, and some of them share one
 * field. Image, Image2 and TowerID are declared after the first getters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TransactionDetail {
    @SerializedName("ExpIncID")
    private String expIncId;

    /**
     * SubjectID is a string here. getCategoryId returns this field, not the subID field.
     */
    @SerializedName("SubjectID")
    private String subjectId;

    @SerializedName("Title")
    private String title;

    @SerializedName("HowTo")
    private String howTo;

    @SerializedName("Who")
    private String who;

    @SerializedName("Role")
    private String role;

    @SerializedName("ExpensePrice")
    private String expensePrice;

    @SerializedName("IncomePrice")
    private String incomePrice;

    @SerializedName("Comment")
    private String comment;

    @SerializedName("Color")
    private String color;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("SettleDate")
    private String settleDate;

    /**
     * isSettled is a string flag, returned by both getIsSettled and getStatus.
     */
    @SerializedName("isSettled")
    private String isSettled;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("subID")
    private String subId;

    /**
     * Remain and isShow are ints, so absent keys give 0.
     */
    @SerializedName("Remain")
    private int remain;

    @SerializedName("TurnoverDate")
    private String turnoverDate;

    @SerializedName("isShow")
    private int isShow;

    public final String getColor() {
        return color;
    }

    public final String getComment() {
        return comment;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getExpIncId() {
        return expIncId;
    }

    public final String getExpensePrice() {
        return expensePrice;
    }

    public final String getHowTo() {
        return howTo;
    }

    public final String getIncomePrice() {
        return incomePrice;
    }

    public final String getIsSettled() {
        return isSettled;
    }

    public final int getIsShow() {
        return isShow;
    }

    public final int getRemain() {
        return remain;
    }

    public final String getRole() {
        return role;
    }

    public final String getSettleDate() {
        // Returns "" when SettleDate was null or absent, so callers can show it or test isEmpty
        // without a null check. getTurnoverDate does the same.
        return settleDate == null ? "" : settleDate;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getSubjectId() {
        return subjectId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTurnoverDate() {
        return turnoverDate == null ? "" : turnoverDate;
    }

    public final String getWho() {
        return who;
    }

    @SerializedName("Image")
    private String image;

    @SerializedName("Image2")
    private String image2;

    @SerializedName("TowerID")
    private String towerId;

    public final String getId() {
        return expIncId;
    }

    /**
     * Returns createDate without the empty-string fallback used for the settle and turnover dates,
     * so this getter can return null.
     */
    public final String getDate() {
        return createDate;
    }

    public final String getDescription() {
        return comment;
    }

    /**
     * getCategoryTitle and getSuiteTitle both return subTitle.
     */
    public final String getCategoryTitle() {
        return subTitle;
    }

    public final String getCategoryId() {
        return subjectId;
    }

    public final String getImage() {
        return image;
    }

    public final String getImage2() {
        return image2;
    }

    public final String getTowerId() {
        return towerId;
    }

    public final String getUserName() {
        // getUserName and getReceiverName both return who, so the two names always give the same
        // value.
        return who;
    }

    /**
     * Returns role, not who, so the payer and receiver names come from different keys.
     */
    public final String getPayerName() {
        return role;
    }

    public final String getReceiverName() {
        return who;
    }

    public final String getStatus() {
        return isSettled;
    }

    public final String getType() {
        return howTo;
    }

    public final String getSuiteTitle() {
        return subTitle;
    }
}
