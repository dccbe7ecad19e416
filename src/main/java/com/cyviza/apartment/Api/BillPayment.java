/*
 * Carries one bill payment as read from JSON: its ids, a bill type, a full name, an amount, a
 * description, two dates, and transaction, reference and trace numbers plus an image URL. Every
 * field is a String, so numeric ids and amounts arrive as text and any arithmetic is left to the
 * caller.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class BillPayment {
    @SerializedName("BillPaymentID")
    private String billPaymentId;

    @SerializedName("BillID")
    private String billId;

    @SerializedName("PaymentID")
    private String paymentId;

    /**
     * The JSON key is accountID, with a lowercase first letter unlike most keys here; Gson matches
     * keys case-sensitively, so the annotation must keep that case.
     */
    @SerializedName("accountID")
    private String accountId;

    @SerializedName("BillType")
    private String billType;

    @SerializedName("FullName")
    private String fullName;

    /**
     * Amount stays text; a JSON number such as 1500 is read by Gson into the string 1500.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Description")
    private String description;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("TransactionID")
    private String transactionId;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    @SerializedName("traceNumber")
    private String traceNumber;

    @SerializedName("imageUrl")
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
