package com.cyviza.apartment.Api;

/**
 * One transaction row. Every value is a String that callers must parse, including the in, out and
 * remaining amounts.
 */
public class TransactionItem {
    @ca.b_2("TransactionID")
    private String transactionId;

    @ca.b_2("ParentID")
    private String parentId;

    @ca.b_2("AccountID")
    private String accountId;

    @ca.b_2("TurnoverID")
    private String turnoverId;

    @ca.b_2("CreateDate")
    private String createDate;

    @ca.b_2("Comment")
    private String comment;

    @ca.b_2("FullName")
    private String fullName;

    @ca.b_2("OperationType")
    private String operationType;

    @ca.b_2("PayerName")
    private String payerName;

    @ca.b_2("SettlementType")
    private String settlementType;

    @ca.b_2("TurnoverDate")
    private String turnoverDate;

    @ca.b_2("InPrice")
    private String inPrice;

    @ca.b_2("OutPrice")
    private String outPrice;

    @ca.b_2("CashDeskID")
    private String cashDeskId;

    /**
     * trtype, opType and OperationType are three distinct fields, each with its own getter.
     */
    @ca.b_2("trtype")
    private String trType;

    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("MalekName")
    private String malekName;

    @ca.b_2("SakenName")
    private String sakenName;

    @ca.b_2("RemainAmount")
    private String remainAmount;
    @ca.b_2("stitle")
    private String stitle;

    @ca.b_2("opType")
    private String opType;

    @ca.b_2("description")
    private String description;

    @ca.b_2("why")
    private String why;

    @ca.b_2("Role")
    private String role;
    /**
     * title is distinct from stitle, catTitle and ChargeTitle, and each has its own getter.
     */
    @ca.b_2("title")
    private String title;
    @ca.b_2("catTitle")
    private String catTitle;

    @ca.b_2("ChargeTitle")
    private String chargeTitle;
    /**
     * Image and Image2 are separate values, each with its own getter.
     */
    @ca.b_2("Image")
    private String image;
    @ca.b_2("Image2")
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

    /**
     * Apart from the two name getters, every getter returns its field unchanged, and the result
     * may be null.
     */
    public final String getInPrice() {
        return inPrice;
    }

    public final String getMalekName() {
        // A null name becomes an empty string, so callers can display or concatenate it without a
        // null check.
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
        // Same as getMalekName: a null Saken name is returned as an empty string.
        String name = sakenName;
        if (sakenName == null) {
            name = "";
        }

        return name;
    }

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
