/*
 * Holds one parsed admin dashboard response. Gson fills each field from the JSON key named in its
 * @SerializedName, and screen code reads the values back through the getters. Scalar fields carry
 * counts, amounts and texts. The collection fields hold lists of the sibling Retro* record types,
 * while Bed and transfer each hold one nested object. Any key absent from the JSON leaves its
 * field at the Java default: null for objects, 0 for int and long. No method here validates,
 * converts or copies anything, and the getters hand back the stored references.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Plain mutable holder with no equals, hashCode or toString of its own, so two instances compare
 * by identity only.
 */
public class RetroGetDashboardAdminData {

    @SerializedName("LastChargeTitle")
    private String LastChargeTitle;

    /**
     * This int CashDesk and the CashDesks list further down come from separate keys that differ
     * only by the trailing s, and Gson keeps them apart.
     */
    @SerializedName("CashDesk")
    private int CashDesk;

    @SerializedName("GradualSettlement")
    private int GradualSettlement                       ;

    @SerializedName("SuitesBed")
    private int SuitesBed                                     ;

    /**
     * Parsed as a long here, while the transfer object reads a key spelled CashdeskAmount into a
     * String. Gson matches keys case-sensitively, so each field is filled only from its own exact
     * key.
     */
    @SerializedName("cashdeskAmount")
    private long cashdeskAmount                                     ;

    @SerializedName("cashdeskAmountStatus")
    private String cashdeskAmountStatus                                    ;

    @SerializedName("AlarmMessage")
    private String AlarmMessage                         ;

    @SerializedName("DrawerText")
    private String DrawerText                           ;

    @SerializedName("ContractType")
    private int ContractType                          ;

    @SerializedName("contractExtended")
    private int contractExtended                                  ;

    /**
     * The JSON key is ContractStartDate but the field and its accessors are StartDate. Renaming
     * the field is harmless, while changing the annotation string stops the value from being
     * parsed. The same holds for ExpireDate below.
     */
    @SerializedName("ContractStartDate")
    private String StartDate                            ;

    @SerializedName("ContractExpireDate")
    private String ExpireDate                           ;

    @SerializedName("discountAmount")
    private int discountAmount                                   ;

    @SerializedName("UserScore")
    private String UserScore;

    /**
     * The balances and the score arrive as text, not numbers, so callers must parse them before
     * doing arithmetic. A null means the key was missing or null in the JSON.
     */
    @SerializedName("AccountBalance")
    private String AccountBalance           ;

    @SerializedName("TowerBalance")
    private String TowerBalance;

    @SerializedName("SuitCount")
    private int SuitCount                   ;

    @SerializedName("ChatCounter")
    private int ChatCounter;

    @SerializedName("ShowDate")
    private String ShowDate                   ;

    @SerializedName("Currency")
    private String Currency;

    /**
     * Filled from the key LastMessage. The field name does not match the key, so a search for the
     * key will not lead to the accessor names.
     */
    @SerializedName("LastMessage")
    private ArrayList<RetroGetMessageListData> retroGetMessageListDatas;

    @SerializedName("Bed")
    private RetroGetDashboardAdminBed retroGetDashboardAdminBed;

    @SerializedName("Charge")
    private ArrayList<RetroGetDashboardAdminCharge> retroGetDashboardAdminCharge;

    /**
     * This field shares its name with its element type. Inside this class the bare name in an
     * expression resolves to the field, as in the setter and constructor. In a type position it
     * still names the class, so both uses compile side by side.
     */
    @SerializedName("ChargeList")
    private ArrayList<RetroGetDashboardChargeList> RetroGetDashboardChargeList;

    @SerializedName("ExpInc")
    private ArrayList<RetroGetDashboardExpInc> retroGetDashboardExpInc;

    @SerializedName("LastTurnover")
    private ArrayList<RetroGetDashboardAdminLastTurnover> retroGetDashboardAdminLastTurnovers;

    @SerializedName("CommercialBox")
    private ArrayList<RetroGetCommercialBox> retroGetCommercialBoxes;

    /**
     * Like Bed, this holds one nested object rather than a list, and it is null when the key is
     * missing.
     */
    @SerializedName("transfer")
    private RetroGetDashboardAdminTransfer transfer;

    @SerializedName("CashDesks")
    private ArrayList<RetroGetCashDesks> cashDesks;

    public String getTowerBalance() {
        return TowerBalance;
    }

    public void setTowerBalance(String towerBalance) {
        TowerBalance = towerBalance;
    }

    public String getShowDate() {
        // This is the only getter that substitutes a value for null. A missing or null ShowDate
        // comes back as an empty string, so callers can show it without a null check.
        // setShowDate(null) still stores null.
        return ShowDate == null ? "" : ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public RetroGetDashboardAdminBed getRetroGetDashboardAdminBed() {
        return retroGetDashboardAdminBed;
    }

    public void setRetroGetDashboardAdminBed(RetroGetDashboardAdminBed retroGetDashboardAdminBed) {
        this.retroGetDashboardAdminBed = retroGetDashboardAdminBed;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes what every
     * later caller of this getter sees. The other list getters behave the same way.
     */
    public ArrayList<RetroGetDashboardAdminCharge> getRetroGetDashboardAdminCharge() {
        return retroGetDashboardAdminCharge;
    }

    public void setRetroGetDashboardAdminCharge(ArrayList<RetroGetDashboardAdminCharge> retroGetDashboardAdminCharge) {
        this.retroGetDashboardAdminCharge = retroGetDashboardAdminCharge;
    }

    public ArrayList<RetroGetDashboardExpInc> getRetroGetDashboardExpInc() {
        return retroGetDashboardExpInc;
    }

    public void setRetroGetDashboardExpInc(ArrayList<RetroGetDashboardExpInc> retroGetDashboardExpInc) {
        this.retroGetDashboardExpInc = retroGetDashboardExpInc;
    }

    public ArrayList<RetroGetDashboardAdminLastTurnover> getRetroGetDashboardAdminLastTurnovers() {
        return retroGetDashboardAdminLastTurnovers;
    }

    public void setRetroGetDashboardAdminLastTurnovers(ArrayList<RetroGetDashboardAdminLastTurnover> retroGetDashboardAdminLastTurnovers) {
        this.retroGetDashboardAdminLastTurnovers = retroGetDashboardAdminLastTurnovers;
    }

    public ArrayList<RetroGetMessageListData> getRetroGetMessageListDatas() {
        return retroGetMessageListDatas;
    }

    public void setRetroGetMessageListDatas(ArrayList<RetroGetMessageListData> retroGetMessageListDatas) {
        this.retroGetMessageListDatas = retroGetMessageListDatas;
    }

    public RetroGetDashboardAdminTransfer getTransfer() {
        return transfer;
    }

    public void setTransfer(RetroGetDashboardAdminTransfer transfer) {
        this.transfer = transfer;
    }

    public String getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        AccountBalance = accountBalance;
    }

    public String getUserScore() {
        return UserScore;
    }

    public void setUserScore(String userScore) {
        UserScore = userScore;
    }

    public ArrayList<RetroGetDashboardChargeList> getRetroGetDashboardChargeList() {
        return RetroGetDashboardChargeList;
    }

    /**
     * Assigns to the field of the same name. No this. prefix is needed because the lower-case
     * parameter name does not shadow the field.
     */
    public void setRetroGetDashboardChargeList(ArrayList<RetroGetDashboardChargeList> retroGetDashboardChargeList) {
        RetroGetDashboardChargeList = retroGetDashboardChargeList;
    }

    public int getSuitCount() {
        return SuitCount;
    }

    public void setSuitCount(int suitCount) {
        SuitCount = suitCount;
    }

    public int getContractExtended() {
        return contractExtended;
    }

    public void setContractExtended(int contractExtended) {
        this.contractExtended = contractExtended;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getContractType() {
        return ContractType;
    }

    public void setContractType(int contractType) {
        ContractType = contractType;
    }

    public String getAlarmMessage() {
        return AlarmMessage;
    }

    public void setAlarmMessage(String alarmMessage) {
        AlarmMessage = alarmMessage;
    }

    public String getDrawerText() {
        return DrawerText;
    }

    public void setDrawerText(String drawerText) {
        DrawerText = drawerText;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    /**
     * Returns the list filled from the CashDesks key, which is separate from the int returned by
     * getCashDesk.
     */
    public ArrayList<RetroGetCashDesks> getCashDesks() {
        return cashDesks;
    }

    public void setCashDesks(ArrayList<RetroGetCashDesks> cashDesks) {
        this.cashDesks = cashDesks;
    }

    public long getCashdeskAmount() {
        return cashdeskAmount;
    }

    public void setCashdeskAmount(long cashdeskAmount) {
        this.cashdeskAmount = cashdeskAmount;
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

    public String getCashdeskAmountStatus() {
        return cashdeskAmountStatus;
    }

    public void setCashdeskAmountStatus(String cashdeskAmountStatus) {
        this.cashdeskAmountStatus = cashdeskAmountStatus;
    }

    public ArrayList<RetroGetCommercialBox> getRetroGetCommercialBoxes() {
        return retroGetCommercialBoxes;
    }

    public void setRetroGetCommercialBoxes(ArrayList<RetroGetCommercialBox> retroGetCommercialBoxes) {
        this.retroGetCommercialBoxes = retroGetCommercialBoxes;
    }

    public String getLastChargeTitle() {
        return LastChargeTitle;
    }

    public void setLastChargeTitle(String lastChargeTitle) {
        LastChargeTitle = lastChargeTitle;
    }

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

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    /**
     * Sets all 29 fields in one call, for building an instance in code; the lists and nested
     * objects are stored as given, not copied. Because the class has no no-argument constructor,
     * Gson does not run this constructor when parsing, so none of these assignments apply to
     * parsed responses.
     */
    public RetroGetDashboardAdminData(String lastChargeTitle, int cashDesk, int gradualSettlement, int suitesBed, long cashdeskAmount, String cashdeskAmountStatus, String alarmMessage, String drawerText, int contractType, int contractExtended, String startDate, String expireDate, int discountAmount, String userScore, String accountBalance, String towerBalance, int suitCount, int chatCounter, String showDate, String currency, ArrayList<RetroGetMessageListData> retroGetMessageListDatas, RetroGetDashboardAdminBed retroGetDashboardAdminBed, ArrayList<RetroGetDashboardAdminCharge> retroGetDashboardAdminCharge, ArrayList<RetroGetDashboardChargeList> retroGetDashboardChargeList, ArrayList<RetroGetDashboardExpInc> retroGetDashboardExpInc, ArrayList<RetroGetDashboardAdminLastTurnover> retroGetDashboardAdminLastTurnovers, ArrayList<RetroGetCommercialBox> retroGetCommercialBoxes, RetroGetDashboardAdminTransfer transfer, ArrayList<RetroGetCashDesks> cashDesks) {
        LastChargeTitle = lastChargeTitle;
        CashDesk = cashDesk;
        GradualSettlement = gradualSettlement;
        SuitesBed = suitesBed;
        this.cashdeskAmount = cashdeskAmount;
        this.cashdeskAmountStatus = cashdeskAmountStatus;
        AlarmMessage = alarmMessage;
        DrawerText = drawerText;
        ContractType = contractType;
        this.contractExtended = contractExtended;
        StartDate = startDate;
        ExpireDate = expireDate;
        this.discountAmount = discountAmount;
        UserScore = userScore;
        AccountBalance = accountBalance;
        TowerBalance = towerBalance;
        SuitCount = suitCount;
        ChatCounter = chatCounter;
        ShowDate = showDate;
        Currency = currency;
        this.retroGetMessageListDatas = retroGetMessageListDatas;
        this.retroGetDashboardAdminBed = retroGetDashboardAdminBed;
        this.retroGetDashboardAdminCharge = retroGetDashboardAdminCharge;
        RetroGetDashboardChargeList = retroGetDashboardChargeList;
        this.retroGetDashboardExpInc = retroGetDashboardExpInc;
        this.retroGetDashboardAdminLastTurnovers = retroGetDashboardAdminLastTurnovers;
        this.retroGetCommercialBoxes = retroGetCommercialBoxes;
        this.transfer = transfer;
        this.cashDesks = cashDesks;
    }
}
