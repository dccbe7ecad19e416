/*
 * Gson model of one turnover or transaction row: IDs, dates, comment, payer and party names,
 * operation and settlement types, in and out prices, remaining amount, category and charge titles,
 * and two image references. Every field is a String, so InPrice, OutPrice and RemainAmount must be
 * parsed before arithmetic. The getters return fields as they arrived, except getMalekName and
 * getSakenName, which replace a missing value with an empty string.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TransactionItem {
    @SerializedName("TransactionID")
    private String transactionId;

    @SerializedName("ParentID")
    private String parentId;

    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("TurnoverID")
    private String turnoverId;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("Comment")
    private String comment;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("OperationType")
    private String operationType;

    @SerializedName("PayerName")
    private String payerName;

    @SerializedName("SettlementType")
    private String settlementType;

    @SerializedName("TurnoverDate")
    private String turnoverDate;

    /**
     * InPrice and OutPrice are separate keys; nothing here derives one from the other or works out
     * a net amount.
     */
    @SerializedName("InPrice")
    private String inPrice;

    @SerializedName("OutPrice")
    private String outPrice;

    @SerializedName("CashDeskID")
    private String cashDeskId;

    /**
     * trType (key trtype), opType and OperationType are three separate keys. Each has its own
     * getter, and none is derived from another.
     */
    @SerializedName("trtype")
    private String trType;

    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("MalekName")
    private String malekName;

    @SerializedName("SakenName")
    private String sakenName;

    @SerializedName("RemainAmount")
    private String remainAmount;
    @SerializedName("stitle")
    private String stitle;

    @SerializedName("opType")
    private String opType;

    @SerializedName("description")
    private String description;

    @SerializedName("why")
    private String why;

    /**
     * Role is a String here, while ResidentAccount keeps its Role as an int.
     */
    @SerializedName("Role")
    private String role;
    @SerializedName("title")
    private String title;
    @SerializedName("catTitle")
    private String catTitle;

    @SerializedName("ChargeTitle")
    private String chargeTitle;
    @SerializedName("Image")
    private String image;
    @SerializedName("Image2")
    private String image2;

    public final String getCatTitle() {
        return catTitle;
    }

    public final String getChargeTitle() {
        return chargeTitle;
    }

    public final String getDescription() {
        return description;
    }

    public final String getImage() {
        return image;
    }

    public final String getImage2() {
        return image2;
    }

    public final String getInPrice() {
        return inPrice;
    }

    public final String getMalekName() {
        // Starts from the field and replaces null with "", so a row without MalekName yields ""
        // and string joins or length checks never see null.
        String name = malekName;
        if (malekName == null) {
            name = "";
        }

        return name;
    }

    public final String getOpType() {
        return opType;
    }

    public final String getOperationType() {
        return operationType;
    }

    public final String getOutPrice() {
        return outPrice;
    }

    public final String getPayerName() {
        return payerName;
    }

    public final String getRemainAmount() {
        return remainAmount;
    }

    public final String getRole() {
        return role;
    }

    public final String getSakenName() {
        // Same null-to-empty rule as getMalekName: a missing SakenName key returns "" instead of
        // null.
        String name = sakenName;
        if (sakenName == null) {
            name = "";
        }

        return name;
    }

    /**
     * Returns the TurnoverDate key exactly as it was sent.
     */
    public final String getTurnoverDate() {
        return turnoverDate;
    }

    public final String getSettlementType() {
        return settlementType;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getStitle() {
        return stitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTrType() {
        return trType;
    }

    public final String getTurnoverId() {
        return turnoverId;
    }

    public final String getWhy() {
        return why;
    }
}
