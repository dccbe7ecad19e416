package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class Dashboard {
    @ca.b_2("UserScore")
    private String userScore;

    @ca.b_2("AccountBalance")
    private String accountBalance;

    @ca.b_2("TowerBalance")
    private String towerBalance;

    /**
     * These keys spell Suit, not Suite; keep that spelling.
     */
    @ca.b_2("SuitCount")
    private int suitCount;

    @ca.b_2("SuitesBed")
    private int suitesBed;

    @ca.b_2("ChatCounter")
    private int chatCounter;

    @ca.b_2("ShowDate")
    private String showDate;

    @ca.b_2("Currency")
    private String currency;

    /**
     * CashDesk is an int, separate from the CashDesks list and from cashdeskAmount.
     */
    @ca.b_2("CashDesk")
    private int cashDesk;

    /**
     * cashdeskAmount is a long while the balances above are Strings, so values past the int range
     * fit here.
     */
    @ca.b_2("cashdeskAmount")
    private long cashdeskAmount;

    @ca.b_2("cashdeskAmountStatus")
    private String cashdeskAmountStatus;

    @ca.b_2("AlarmMessage")
    private String alarmMessage;

    @ca.b_2("DrawerText")
    private String drawerText;

    @ca.b_2("ContractType")
    private int contractType;

    @ca.b_2("contractExtended")
    private int contractExtended;

    @ca.b_2("ContractStartDate")
    private String contractStartDate;

    @ca.b_2("ContractExpireDate")
    private String contractExpireDate;

    @ca.b_2("discountAmount")
    private int discountAmount;

    @ca.b_2("GradualSettlement")
    private int gradualSettlement;

    @ca.b_2("LastChargeTitle")
    private String lastChargeTitle;

    /**
     * Charge and CommercialBox hold untyped Objects and have no getter.
     */
    @ca.b_2("Charge")
    private ArrayList<Object> charge;

    @ca.b_2("Bed")
    private BedInfo bed;

    @ca.b_2("LastMessage")
    private ArrayList<Message> lastMessage;

    @ca.b_2("ExpInc")
    private ArrayList<ExpIncItem> expInc;

    @ca.b_2("ChargeList")
    private ArrayList<ChargeItem> chargeList;

    @ca.b_2("LastTurnover")
    private ArrayList<Turnover> lastTurnover;

    @ca.b_2("CashDesks")
    private ArrayList<CashDesk> cashDesks;

    @ca.b_2("CommercialBox")
    private ArrayList<Object> commercialBox;

    /**
     * transfer stays null when never assigned; check it before use.
     */
    @ca.b_2("transfer")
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
     * Only this getter guards against null: a missing ShowDate yields an empty string, so callers
     * can use the result without a null check.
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
}
