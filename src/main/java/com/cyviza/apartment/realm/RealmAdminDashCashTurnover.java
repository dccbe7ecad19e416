/*
 * Persists one cash turnover entry as a Realm object keyed by a String TurnoverID. Every field,
 * including the IDs, the amounts and CreateDate, is a String, and the accessors only read or write
 * them. InPrice and OutPrice are separate fields, so a net figure needs both parsed from text.
 * ParentID holds a reference as plain text, which Realm does not resolve into a link to another
 * object.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminDashCashTurnover extends RealmObject {
    /**
     * Realm keeps TurnoverID unique, so upserting an entry with an existing TurnoverID overwrites
     * it.
     */
    @PrimaryKey
    private String TurnoverID;
    private String TowerID;
    private String SuiteID;
    private String AccountID;
    private String TransactionID;
    private String InPrice;
    private String OutPrice;
    private String OperationType;
    private String SettlementType;
    private String ParentID;
    /**
     * Stored as text, so sorting by this column in Realm orders it lexically, which matches time
     * order only if the stored format does.
     */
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

    /**
     * Realm needs this public no-argument constructor.
     */
    public RealmAdminDashCashTurnover() {
    }
}
