package com.cyviza.apartment.Api;

/**
 * InPrice and OutPrice are separate String values. Only createDate and the two prices have
 * getters.
 */
public class Turnover {
    @ca.b_2("TurnoverID")
    private String turnoverId;

    @ca.b_2("TowerID")
    private String towerId;

    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("AccountID")
    private String accountId;

    @ca.b_2("TransactionID")
    private String transactionId;

    @ca.b_2("InPrice")
    private String inPrice;

    @ca.b_2("OutPrice")
    private String outPrice;

    @ca.b_2("OperationType")
    private String operationType;

    @ca.b_2("SettlementType")
    private String settlementType;

    @ca.b_2("ParentID")
    private String parentId;

    @ca.b_2("CreateDate")
    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getInPrice() {
        return inPrice;
    }

    public String getOutPrice() {
        return outPrice;
    }
}
