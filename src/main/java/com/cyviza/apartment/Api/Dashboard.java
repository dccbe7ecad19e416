/*
 * Collects the dashboard JSON in one object: balances, counters, contract values and dates as
 * scalars, plus lists of Message, Turnover, RetroGetDashboardChargeList, CashDesk and ExpIncItem,
 * a BedInfo and a TransferInfo. Gson fills every field from its annotated key, and the getters
 * return the fields directly, so a missing key yields null for objects and strings and 0 for
 * numbers. A second set of getters returns the same fields under other names and with typed lists,
 * so both sets always see the same data.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class Dashboard {
    @SerializedName("UserScore")
    private String userScore;

    @SerializedName("AccountBalance")
    private String accountBalance;

    @SerializedName("TowerBalance")
    private String towerBalance;

    /**
     * SuitCount backs both getSuitCount and getSuiteCount.
     */
    @SerializedName("SuitCount")
    private int suitCount;

    @SerializedName("SuitesBed")
    private int suitesBed;

    @SerializedName("ChatCounter")
    private int chatCounter;

    @SerializedName("ShowDate")
    private String showDate;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("CashDesk")
    private int cashDesk;

    /**
     * Declared long, so an amount past the int range, such as 3000000000, still parses; the other
     * counts here are ints.
     */
    @SerializedName("cashdeskAmount")
    private long cashdeskAmount;

    @SerializedName("cashdeskAmountStatus")
    private String cashdeskAmountStatus;

    @SerializedName("AlarmMessage")
    private String alarmMessage;

    @SerializedName("DrawerText")
    private String drawerText;

    @SerializedName("ContractType")
    private int contractType;

    @SerializedName("contractExtended")
    private int contractExtended;

    @SerializedName("ContractStartDate")
    private String contractStartDate;

    @SerializedName("ContractExpireDate")
    private String contractExpireDate;

    @SerializedName("discountAmount")
    private int discountAmount;

    @SerializedName("GradualSettlement")
    private int gradualSettlement;

    @SerializedName("LastChargeTitle")
    private String lastChargeTitle;

    /**
     * Elements of the Object lists come out in Gson's generic forms: maps for objects, strings,
     * doubles for numbers, booleans and nested lists.
     */
    @SerializedName("Charge")
    private ArrayList<Object> charge;

    @SerializedName("Bed")
    private BedInfo bed;

    @SerializedName("LastMessage")
    private ArrayList<Message> lastMessage;

    @SerializedName("ExpInc")
    private ArrayList<ExpIncItem> expInc;

    @SerializedName("ChargeList")
    private ArrayList<RetroGetDashboardChargeList> chargeList;

    @SerializedName("LastTurnover")
    private ArrayList<Turnover> lastTurnover;

    @SerializedName("CashDesks")
    private ArrayList<CashDesk> cashDesks;

    @SerializedName("CommercialBox")
    private ArrayList<Object> commercialBox;

    @SerializedName("transfer")
    private TransferInfo transfer;


    public String getUserScore() {
        return userScore;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public int getCashDesk() {
        return cashDesk;
    }

    /**
     * Raw ArrayList getters like this one yield Object elements; getItemList returns the same list
     * typed as CashDesk.
     */
    public ArrayList getCashDesks() {
        return cashDesks;
    }

    public long getCashdeskAmount() {
        return cashdeskAmount;
    }

    public String getCashdeskAmountStatus() {
        return cashdeskAmountStatus;
    }

    public int getChatCounter() {
        return chatCounter;
    }

    public int getContractExtended() {
        return contractExtended;
    }

    public int getContractType() {
        return contractType;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getDrawerText() {
        return drawerText;
    }

    public String getContractExpireDate() {
        return contractExpireDate;
    }

    public int getGradualSettlement() {
        return gradualSettlement;
    }

    public String getLastChargeTitle() {
        return lastChargeTitle;
    }

    public BedInfo getBed() {
        return bed;
    }

    public ArrayList getLastTurnover() {
        return lastTurnover;
    }

    public ArrayList getChargeList() {
        return chargeList;
    }

    public ArrayList getExpInc() {
        return expInc;
    }

    public ArrayList getLastMessage() {
        return lastMessage;
    }

    /**
     * The only getter that substitutes a value: a null showDate, as when the key is absent, comes
     * back as an empty string, while any other value is returned as is.
     */
    public String getShowDate() {
        return showDate == null ? "" : showDate;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public int getSuitesBed() {
        return suitesBed;
    }

    public String getTowerBalance() {
        return towerBalance;
    }

    public TransferInfo getTransfer() {
        return transfer;
    }

    // The names DashboardCallback reads these lists and values by.

    public BedInfo getOwnerRepository() {
        // Returns the same BedInfo as getBed, so changing the field changes what both return.
        return bed;
    }

    /**
     * Typed view of chargeList, the same list getChargeList returns raw, so edits made through
     * either show in both.
     */
    public ArrayList<RetroGetDashboardChargeList> getChargeItems() {
        return chargeList;
    }

    /**
     * Same list object as getLastTurnover, with Turnover as its element type.
     */
    public ArrayList<Turnover> getTurnovers() {
        return lastTurnover;
    }

    /**
     * Same list as getExpInc, typed to ExpIncItem.
     */
    public ArrayList<ExpIncItem> getExpIncItems() {
        return expInc;
    }

    /**
     * Same list as getLastMessage, typed to Message.
     */
    public ArrayList<Message> getMessages() {
        return lastMessage;
    }

    public ArrayList<CashDesk> getItemList() {
        return cashDesks;
    }

    /**
     * Returns the transfer object, the same one getTransfer returns.
     */
    public TransferInfo getGiftInfo() {
        return transfer;
    }

    public int getSuiteCount() {
        return suitCount;
    }

    /**
     * Returns lastChargeTitle, the value behind getLastChargeTitle.
     */
    public String getChargeTitle() {
        return lastChargeTitle;
    }

    /**
     * Returns contractExpireDate, so it always equals getContractExpireDate.
     */
    public String getContractEndDate() {
        return contractExpireDate;
    }

    /**
     * Returns gradualSettlement as an int, 0 when the key is absent.
     */
    public int getExtraFlag() {
        return gradualSettlement;
    }

    /** The alarm message that the update dialog shows. */
    public String getContractsStart() {
        return alarmMessage;
    }

    /** The drawer's text (its time-lapse line). */
    public String getTimeLapse() {
        return drawerText;
    }

    /** The user's score, shown as the credit. */
    public String getCreditText() {
        return userScore;
    }
}
