/*
 * Holds one turnover entry read from JSON: ids for the turnover, tower, suite, account,
 * transaction and parent, in and out prices, operation and settlement types and a creation date,
 * all as strings.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Turnover {
    @SerializedName("TurnoverID")
    private String turnoverId;

    @SerializedName("TowerID")
    private String towerId;

    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("TransactionID")
    private String transactionId;

    /**
     * InPrice and OutPrice arrive as text; a caller summing them must parse each and handle null
     * when a key is missing.
     */
    @SerializedName("InPrice")
    private String inPrice;

    @SerializedName("OutPrice")
    private String outPrice;

    @SerializedName("OperationType")
    private String operationType;

    @SerializedName("SettlementType")
    private String settlementType;

    @SerializedName("ParentID")
    private String parentId;

    @SerializedName("CreateDate")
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
