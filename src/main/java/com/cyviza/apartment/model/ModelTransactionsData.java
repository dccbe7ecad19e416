/*
 * Holds one transaction record as fourteen String fields, each with a plain getter and setter that
 * neither validates nor converts. Amounts, identifiers and dates all stay as text, so comparing or
 * summing them requires parsing outside this class.
 */
package com.cyviza.apartment.model;

public class ModelTransactionsData {
    /**
     * Every field starts as null and stays null until its setter runs, since no getter substitutes
     * a default. CreateDate and transactionDate are separate fields, as are PaymentID and
     * BillPaymentID, and setting one never fills in the other.
     */
    private String FullName, TransactionID, AccountID, Amount, BillType, BillID, PaymentID, CreateDate,
            transactionDate, traceNumber, referenceNumber, BillPaymentID, ImageUrl, description;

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

    /**
     * Amount is returned as the exact text that was stored, so separators, sign or spacing stay
     * whatever the setter received.
     */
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

    /**
     * traceNumber and referenceNumber are stored independently and never checked for presence, so
     * either may be null while the other is set.
     */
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
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
