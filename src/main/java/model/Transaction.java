/*
 * Holds one turnover or transfer row as public text fields plus a tab index and an expanded flag,
 * with five getters that read only three of those fields.
 */
package model;

/**
 * One cash-desk turnover or transfer row: its operation, parties, amounts, dates and images.
 */
public class Transaction {
    public String id;
    public String code;
    public String title;
    public String type;
    public String kindCode;
    public String trtype;
    public String why;
    public String operationType;
    public String operationName;
    public String operationTitle;
    public String operationDetail;
    public String alternateText;
    public String amount;
    public String totalAmount;
    public String creditAmount;
    public String debitAmount;
    public String price;
    public String fine;
    public String accountName;
    public String accountTitle;
    public String accountType;
    public String partyName;
    public String ownerName;
    public String sakenName;
    public String supplierName;
    public String receiverName;
    public String description;
    public String suiteId;
    public String role;
    public String comment;
    public String date;
    public String dateString;
    public String datetime;
    public String status;
    public String firstImageUrl;
    public String secondImageUrl;
    public String imageUrl1;
    public String imageUrl2;
    /**
     * tabIndex starts at 0 and expanded at false on a new row, and neither has a getter.
     */
    public int tabIndex;
    public boolean expanded;

    public String getAccountType() {
        return accountType;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Reads the same field as getAccountType, so the two always return the same value.
     */
    public String getPayerType() {
        return accountType;
    }

    /**
     * Reads the same field as getStatus, so a change to status shows through both getters.
     */
    public String getSettleState() {
        return status;
    }
}
