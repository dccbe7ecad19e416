/*
 * Holds the whole dashboard reply in one object. Balances, currency, counters and flags are scalar
 * fields, and four lists hold chart slices, expense and income rows, cash desks and the latest
 * messages. Gson fills every field from its annotated key. Two sets of getters read these fields,
 * one by the field's own name and one by other names. Where both sets cover a field, they return
 * the same value and the same list instance.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardData {

    @SerializedName("AccountBalance")
    private String accountBalance;

    @SerializedName("ShowExpenses")
    private String showExpenses;

    @SerializedName("ShowBillan")
    private String showBillan;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("BedSuite")
    private String bedSuite;

    /**
     * This int is read by getGradualSettlement and also by getExtraFlag. It is 0 when the key is
     * absent.
     */
    @SerializedName("GradualSettlement")
    private int gradualSettlement;

    @SerializedName("ChatCounter")
    private int chatCounter;

    @SerializedName("SuitesBed")
    private int suitesBed;

    @SerializedName("bedTotal")
    private String bedTotal;

    @SerializedName("bedCount")
    private String bedCount;

    @SerializedName("IsActive")
    private int isActive;

    @SerializedName("CashDesk")
    private int cashDesk;

    /**
     * CashDeskAmount and UserRemainAmount are longs, and each has its own status string. Each
     * number and its status come from different keys, and nothing here ties them together.
     */
    @SerializedName("CashDeskAmount")
    private long cashDeskAmount;

    @SerializedName("CashDeskAmountStatus")
    private String cashDeskAmountStatus;

    @SerializedName("UserRemainAmount")
    private long userRemainAmount;

    @SerializedName("UserRemainAmountStatus")
    private String userRemainAmountStatus;

    @SerializedName("LastChargeTitle")
    private String lastChargeTitle;

    @SerializedName("ChargeShowDate")
    private String chargeShowDate;

    @SerializedName("ChargePrice")
    private String chargePrice;

    @SerializedName("ChargeStatus")
    private String chargeStatus;

    @SerializedName("ChargeRole")
    private String chargeRole;

    /**
     * Chart, ExpInc, CashDesks and lastMsg stay null rather than empty when the reply omits them.
     * Getters in both sets can therefore return null.
     */
    @SerializedName("Chart")
    private ArrayList<ExpenseChartItem> chart;

    @SerializedName("ExpInc")
    private ArrayList<ExpIncItem> expInc;

    @SerializedName("CashDesks")
    private ArrayList<CashDesk> cashDesks;

    @SerializedName("lastMsg")
    private ArrayList<Message> lastMsg;

    public final String getAccountBalance() {
        return accountBalance;
    }

    public final String getBedCount() {
        return bedCount;
    }

    public final String getBedSuite() {
        return bedSuite;
    }

    public final String getBedTotal() {
        return bedTotal;
    }

    public final int getCashDesk() {
        return cashDesk;
    }

    public final long getCashDeskAmount() {
        return cashDeskAmount;
    }

    public final String getCashDeskAmountStatus() {
        return cashDeskAmountStatus;
    }

    /**
     * This getter is raw-typed. getItemList returns the same list typed as CashDesk.
     */
    public final ArrayList getCashDesks() {
        return cashDesks;
    }

    public final String getChargePrice() {
        return chargePrice;
    }

    public final String getChargeRole() {
        return chargeRole;
    }

    public final String getChargeShowDate() {
        return chargeShowDate;
    }

    public final String getChargeStatus() {
        return chargeStatus;
    }

    public final int getChatCounter() {
        return chatCounter;
    }

    public final String getCurrency() {
        return currency;
    }

    public final int getGradualSettlement() {
        return gradualSettlement;
    }

    public final String getLastChargeTitle() {
        return lastChargeTitle;
    }

    public final ArrayList getChart() {
        return chart;
    }

    public final ArrayList getExpInc() {
        return expInc;
    }

    public final ArrayList getLastMsg() {
        return lastMsg;
    }

    public final String getShowExpenses() {
        return showExpenses;
    }

    public final int getSuitesBed() {
        return suitesBed;
    }

    public final long getUserRemainAmount() {
        return userRemainAmount;
    }

    public final String getUserRemainAmountStatus() {
        return userRemainAmountStatus;
    }

    // The names DashboardCallback reads these lists and values by.

    public final ArrayList<ExpIncItem> getExpIncItems() {
        return expInc;
    }

    public final ArrayList<ExpenseChartItem> getExpenseChartItems() {
        return chart;
    }

    public final ArrayList<Message> getMessages() {
        return lastMsg;
    }

    public final ArrayList<CashDesk> getItemList() {
        return cashDesks;
    }

    /**
     * Returns the chargePrice string unchanged, which is the same value getChargePrice gives.
     */
    public final String getPrice() {
        return chargePrice;
    }

    /**
     * Returns lastChargeTitle, the same value getLastChargeTitle gives, under a name that differs
     * from the field.
     */
    public final String getChargeTitle() {
        return lastChargeTitle;
    }

    /**
     * Returns gradualSettlement under another name. A change to the field or its key affects both
     * getters.
     */
    public final int getExtraFlag() {
        return gradualSettlement;
    }

    /**
     * Returns the showExpenses string, not a boolean, so callers compare its text themselves.
     */
    public final String getChargeVisible() {
        return showExpenses;
    }
}
