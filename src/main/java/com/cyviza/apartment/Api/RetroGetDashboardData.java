/*
 * Holds the dashboard payload that Gson builds from a JSON response, matching each field to the
 * key in its @SerializedName annotation rather than to the Java name. Scalar values arrive as
 * String, int or long. Four nested lists carry expense/income rows, cash desks, chart points and
 * recent messages, each typed by its own model class. No getter computes or checks anything, so
 * every value reaches callers exactly as parsed or as last set. Fields and accessors sit in no
 * fixed order, and Gson ignores declaration order, so new members can go anywhere.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetDashboardData {

    /**
     * Key matching is case-sensitive, so the response must spell "AccountBalance" with this
     * capitalisation; the field keeps the same capitalised name.
     */
    @SerializedName("AccountBalance")
    private String AccountBalance;

    /**
     * Rows of the "ExpInc" array, each parsed into RetroGetDashboardExpInc; the field is null, not
     * an empty list, when the key is absent.
     */
    @SerializedName("ExpInc")
    private ArrayList<RetroGetDashboardExpInc> retroGetDashboardExpInc;

    /**
     * This key is lower-case, unlike most keys here; renaming it to "BedCount" would stop the
     * field from being filled.
     */
    @SerializedName("bedCount")
    private String bedCount;
    /**
     * Cash desk entries come from "CashDesks", which is a different key from the singular
     * "CashDesk" int and the "CashDeskAmount" long further down.
     */
    @SerializedName("CashDesks")
    private ArrayList<RetroGetCashDesks> cashDesks;

    /**
     * Kept as a String, so any comparison against a flag value is left to the caller.
     */
    @SerializedName("ShowExpenses")
    private String showExpenses;

    public String getShowExpenses() {
        return showExpenses;
    }

    public void setShowExpenses(String showExpenses) {
        this.showExpenses = showExpenses;
    }

    @SerializedName("ShowBillan")
    private String showBillan;

    public String getShowBillan() {
        return showBillan;
    }

    public void setShowBillan(String showBillan) {
        this.showBillan = showBillan;
    }

    public ArrayList<RetroGetCashDesks> getCashDesks() {
        return cashDesks;
    }

    public void setCashDesks(ArrayList<RetroGetCashDesks> cashDesks) {
        this.cashDesks = cashDesks;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    /**
     * The setter writes the capitalised field directly, because the parameter name differs only in
     * case and needs no this qualifier.
     */
    public void setAccountBalance(String accountBalance) {
        AccountBalance = accountBalance;
    }

    public ArrayList<RetroGetDashboardExpInc> getRetroGetDashboardExpInc() {
        return retroGetDashboardExpInc;
    }

    public void setRetroGetDashboardExpInc(ArrayList<RetroGetDashboardExpInc> retroGetDashboardExpInc) {
        this.retroGetDashboardExpInc = retroGetDashboardExpInc;
    }

    public String getBedCount() {
        return bedCount;
    }

    public void setBedCount(String bedCount) {
        this.bedCount = bedCount;
    }

    public String getBedTotal() {
        return bedTotal;
    }

    public void setBedTotal(String bedTotal) {
        this.bedTotal = bedTotal;
    }

    /**
     * Declared after its accessors; position has no effect on how Gson maps the field.
     */
    @SerializedName("bedTotal")
    private String bedTotal;

    @SerializedName("ChargeShowDate")
    private String ChargeShowDate;

    public String getChargeShowDate() {
        return ChargeShowDate;
    }

    public void setChargeShowDate(String chargeShowDate) {
        ChargeShowDate = chargeShowDate;
    }

    @SerializedName("ChargeRole")
    private String ChargeRole;

    public String getChargeRole() {
        return ChargeRole;
    }

    public void setChargeRole(String chargeRole) {
        ChargeRole = chargeRole;
    }

    @SerializedName("ChargeStatus")
    private String ChargeStatus;

    public String getChargeStatus() {
        return ChargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        ChargeStatus = chargeStatus;
    }

    @SerializedName("ChargePrice")
    private String ChargePrice;

    public String getChargePrice() {
        return ChargePrice;
    }

    public void setChargePrice(String chargePrice) {
        ChargePrice = chargePrice;
    }

    /**
     * Chart points are read from the key "Chart"; the field name plays no part in the mapping.
     */
    @SerializedName("Chart")
    private ArrayList<RetroGetDashboardChartData> retroGetDashboardChartDatas;

    public ArrayList<RetroGetDashboardChartData> getRetroGetDashboardChartDatas() {
        return retroGetDashboardChartDatas;
    }

    public void setRetroGetDashboardChartDatas(ArrayList<RetroGetDashboardChartData> retroGetDashboardChartDatas) {
        this.retroGetDashboardChartDatas = retroGetDashboardChartDatas;
    }

    /**
     * Recent messages are read from the key "lastMsg" into RetroGetMessageListData items.
     */
    @SerializedName("lastMsg")
    private ArrayList<RetroGetMessageListData> retroGetMessageListDatas;

    public ArrayList<RetroGetMessageListData> getRetroGetMessageListDatas() {
        return retroGetMessageListDatas;
    }

    public void setRetroGetMessageListDatas(ArrayList<RetroGetMessageListData> retroGetMessageListDatas) {
        this.retroGetMessageListDatas = retroGetMessageListDatas;
    }

    @SerializedName("BedSuite")
    private String BedSuite;

    public String getBedSuite() {
        return BedSuite;
    }

    public void setBedSuite(String bedSuite) {
        BedSuite = bedSuite;
    }

    /**
     * Primitive int, so a missing "IsActive" key leaves 0 rather than null, and callers cannot
     * tell an absent value from an explicit 0.
     */
    @SerializedName("IsActive")
    private int IsActive;
    /**
     * long rather than int, so amounts above 2,147,483,647 still fit; a missing key reads as 0.
     */
    @SerializedName("CashDeskAmount")
    private long CashDeskAmount;
    /**
     * Handled the same way as CashDeskAmount: an absent key gives 0.
     */
    @SerializedName("UserRemainAmount")
    private long UserRemainAmount;
    @SerializedName("CashDesk")
    private int CashDesk;

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getCashDeskAmount() {
        return CashDeskAmount;
    }

    public void setCashDeskAmount(long cashDeskAmount) {
        CashDeskAmount = cashDeskAmount;
    }

    public long getUserRemainAmount() {
        return UserRemainAmount;
    }

    public void setUserRemainAmount(long userRemainAmount) {
        UserRemainAmount = userRemainAmount;
    }

    public int getCashDesk() {
        return CashDesk;
    }

    public void setCashDesk(int cashDesk) {
        CashDesk = cashDesk;
    }

    public int getSuitesBed() {
        return SuitesBed;
    }

    public void setSuitesBed(int suitesBed) {
        SuitesBed = suitesBed;
    }

    @SerializedName("SuitesBed")
    private int SuitesBed;

    /**
     * Status strings for the two amounts above arrive separately from the numbers, and nothing
     * here ties the two together.
     */
    @SerializedName("CashDeskAmountStatus")
    private String CashDeskAmountStatus;
    @SerializedName("UserRemainAmountStatus")
    private String UserRemainAmountStatus;

    public String getCashDeskAmountStatus() {
        return CashDeskAmountStatus;
    }

    public void setCashDeskAmountStatus(String cashDeskAmountStatus) {
        CashDeskAmountStatus = cashDeskAmountStatus;
    }

    public String getUserRemainAmountStatus() {
        return UserRemainAmountStatus;
    }

    public void setUserRemainAmountStatus(String userRemainAmountStatus) {
        UserRemainAmountStatus = userRemainAmountStatus;
    }

    @SerializedName("LastChargeTitle")
    private String LastChargeTitle;

    public String getLastChargeTitle() {
        return LastChargeTitle;
    }

    public void setLastChargeTitle(String lastChargeTitle) {
        LastChargeTitle = lastChargeTitle;
    }

    /**
     * Primitive int counter, so an absent key gives 0.
     */
    @SerializedName("ChatCounter")
    private int ChatCounter;

    public int getChatCounter() {
        return ChatCounter;
    }

    public void setChatCounter(int chatCounter) {
        ChatCounter = chatCounter;
    }

    public int getGradualSettlement() {
        return GradualSettlement;
    }

    public void setGradualSettlement(int gradualSettlement) {
        GradualSettlement = gradualSettlement;
    }

    @SerializedName("GradualSettlement")
    private int GradualSettlement;

    /**
     * Currency label sent alongside the amounts; no code here converts or formats any amount with
     * it.
     */
    @SerializedName("Currency")
    private String Currency;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }
}
