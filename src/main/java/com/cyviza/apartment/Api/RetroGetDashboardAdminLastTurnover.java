/*
 * Describes one entry of the dashboard's LastTurnover list. Gson creates one instance per JSON
 * array element and fills each field from the key of the same name. Every field is a String,
 * including identifiers, prices and the date, so numeric comparison or sorting needs parsing
 * first. The class declares no constructor, so Gson uses the implicit no-argument one and any
 * missing key leaves its field null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardAdminLastTurnover {

    /**
     * The padding spaces sit outside the string literal, so the key read is exactly TurnoverID.
     * The padding on the other annotations changes nothing either.
     */
    @SerializedName("TurnoverID"             )
    private String TurnoverID;
    @SerializedName("TowerID"                )
    private String TowerID;
    @SerializedName("SuiteID"                )
    private String SuiteID;
    @SerializedName("AccountID"              )
    private String AccountID;
    @SerializedName("TransactionID"          )
    private String TransactionID;
    /**
     * InPrice and OutPrice are separate keys. Nothing here combines or nets them, so any total or
     * sign must be worked out by the caller after parsing.
     */
    @SerializedName("InPrice"                )
    private String InPrice;
    @SerializedName("OutPrice"               )
    private String OutPrice;
    @SerializedName("OperationType"          )
    private String OperationType;
    @SerializedName("SettlementType"         )
    private String SettlementType;
    /**
     * Held as text like the other IDs. Nothing in this class links it to another turnover object.
     */
    @SerializedName("ParentID"               )
    private String ParentID;
    @SerializedName("CreateDate"             )
    private String CreateDate;

    public String getTurnoverID() {
        return TurnoverID;
    }

    public void setTurnoverID(String turnoverID) {
        TurnoverID = turnoverID;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getInPrice() {
        return InPrice;
    }

    public void setInPrice(String inPrice) {
        InPrice = inPrice;
    }

    public String getOutPrice() {
        return OutPrice;
    }

    public void setOutPrice(String outPrice) {
        OutPrice = outPrice;
    }

    public String getOperationType() {
        return OperationType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
