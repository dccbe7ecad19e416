package com.cyviza.apartment.Api;

/**
 * Every field, including Amount and the dates, is a String. billPaymentId, accountId,
 * transactionDate, referenceNumber and traceNumber have no getter.
 */
public class BillPayment {
    @ca.b_2("BillPaymentID")
    private String billPaymentId;

    @ca.b_2("BillID")
    private String billId;

    @ca.b_2("PaymentID")
    private String paymentId;

    @ca.b_2("accountID")
    private String accountId;

    @ca.b_2("BillType")
    private String billType;

    @ca.b_2("FullName")
    private String fullName;

    /**
     * Amount is text; parse it before adding or comparing.
     */
    @ca.b_2("Amount")
    private String amount;

    @ca.b_2("Description")
    private String description;

    @ca.b_2("CreateDate")
    private String createDate;

    @ca.b_2("transactionDate")
    private String transactionDate;

    @ca.b_2("TransactionID")
    private String transactionId;

    @ca.b_2("referenceNumber")
    private String referenceNumber;

    @ca.b_2("traceNumber")
    private String traceNumber;

    @ca.b_2("imageUrl")
    private String imageUrl;

    public String getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
