/*
 * Models one cash turnover entry as a mutable bean in which every field, ids and amounts included,
 * is a String passed through its getter and setter unchanged.
 */
package com.cyviza.apartment.model;

public class ModelAdminDashCashTurnover {
    /**
     * Ids are text, so equality must use equals, and "07" and "7" count as different values.
     */
    private String TurnoverID;
    private String TowerID;
    private String SuiteID;
    private String AccountID;
    private String TransactionID;
    /**
     * InPrice and OutPrice are separate text amounts that nothing here parses or combines; a net
     * figure such as 500 in minus 200 out giving 300 must be worked out by the caller after
     * parsing both.
     */
    private String InPrice;
    private String OutPrice;
    private String OperationType;
    private String SettlementType;
    /**
     * ParentID is only stored; no link to another instance is kept or checked here.
     */
    private String ParentID;
    /**
     * CreateDate is plain text with no format enforced.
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
}
