/*
 * Holds the detail of one expense or income record as Gson parses it from annotated keys, most as
 * Strings and two, Remain and isShow, as ints. The getters for the settle and turnover dates turn
 * a null field into an empty string, so callers can display them without a null check. Every other
 * object getter can return null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetExpenseIncomeDetail {
    /**
     * Read through getTurnoverDate, which substitutes "" for null.
     */
    @SerializedName("TurnoverDate")
    private String TurnoverDate;
    public String getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(String expIncID) {
        ExpIncID = expIncID;
    }
    @SerializedName("SettleDate")
    private String SettleDate;
    @SerializedName("CreateDate")
    private String CreateDate;
    @SerializedName("ExpIncID")
    private String ExpIncID;
    /**
     * The lower-case keys "subID" and "subTitle" must match the response exactly, because key
     * matching is case-sensitive.
     */
    @SerializedName("subID")
    private String subID;

    @SerializedName("Who")
    private String Who;
    @SerializedName("Role")
    private String Role;
    @SerializedName("Comment")
    private String Comment;
    @SerializedName("ExpensePrice")
    private String ExpensePrice;
    @SerializedName("IncomePrice")
    private String IncomePrice;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Color")
    private String Color;

    /**
     * Stored as a String here, while RetroGetDashboardExpInc maps the same key to an int.
     */
    @SerializedName("SubjectID")
    private String SubjectID;

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getWho() {
        return Who;
    }

    public void setWho(String who) {
        Who = who;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getHowTo() {
        return HowTo;
    }

    public void setHowTo(String howTo) {
        HowTo = howTo;
    }

    @SerializedName("HowTo")
    private String HowTo;


    public String getExpensePrice() {
        return ExpensePrice;
    }

    public void setExpensePrice(String expensePrice) {
        ExpensePrice = expensePrice;
    }

    public String getIncomePrice() {
        return IncomePrice;
    }

    public void setIncomePrice(String incomePrice) {
        IncomePrice = incomePrice;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(String isSettled) {
        this.isSettled = isSettled;
    }

    /**
     * Lower-case "isSettled" key, kept as a String and never parsed into a boolean.
     */
    @SerializedName("isSettled")
    private String isSettled;

    public String getSettleDate() {
        // Null becomes "", so even after setSettleDate(null) this returns "". An empty string from
        // the response is returned unchanged and cannot be told apart from a missing date.
        if (SettleDate==null) return "";
        return SettleDate;
    }

    public void setSettleDate(String settleDate) {
        SettleDate = settleDate;
    }

    public int getRemain() {
        return Remain;
    }

    public void setRemain(int remain) {
        Remain = remain;
    }

    /**
     * Primitive int, so an absent "Remain" key reads as 0.
     */
    @SerializedName("Remain")
    private int Remain;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    @SerializedName("subTitle")
    private String subTitle;

    public String getTurnoverDate() {
        // Same null-to-empty rule as getSettleDate.
        if (TurnoverDate==null) return "";
        return TurnoverDate;
    }

    public void setTurnoverDate(String turnoverDate) {
        TurnoverDate = turnoverDate;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Primitive int, with a default of 0 when "isShow" is missing.
     */
    @SerializedName("isShow")
    private int isShow;

}
