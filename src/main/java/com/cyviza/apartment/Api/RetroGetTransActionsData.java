/*
 * Models one transaction record that Gson fills from a response, mapping each JSON key named in
 * @SerializedName onto a private String field with a matching getter and setter. Values such as
 * Amount, the dates, and the trace and reference numbers are kept as raw strings, and a key absent
 * from the payload leaves its field null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetTransActionsData {

    @SerializedName("FullName")
    private String FullName;

    /**
     * traceNumber, referenceNumber, imageUrl and transactionDate bind to camel-case keys while
     * most others here use capitalised keys, so each annotation must keep the server's exact
     * spelling.
     */
    @SerializedName("traceNumber")
    private String traceNumber;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * transactionDate and CreateDate are separate keys and fields, and nothing here derives one
     * from the other.
     */
    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("TransactionID")
    private String TransactionID;

    @SerializedName("PaymentID")
    private String PaymentID;

    /**
     * Amount is text rather than a number, so formatting or arithmetic requires parsing it first,
     * e.g. "150000" to 150000, with null or non-numeric input handled by the caller.
     */
    @SerializedName("Amount")
    private String Amount;

    @SerializedName("BillType")
    private String BillType;

    @SerializedName("BillID")
    private String BillID;

    /**
     * The key is accountID with a lower-case a, while the field and its accessors use AccountID.
     */
    @SerializedName("accountID")
    private String AccountID;

    @SerializedName("BillPaymentID")
    private String BillPaymentID;

    @SerializedName("CreateDate")
    private String CreateDate;

    @SerializedName("Description")
    private String Description;


    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(String paymentID) {
        PaymentID = paymentID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getBillPaymentID() {
        return BillPaymentID;
    }

    public void setBillPaymentID(String billPaymentID) {
        BillPaymentID = billPaymentID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
