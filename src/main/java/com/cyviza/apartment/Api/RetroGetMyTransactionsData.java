/*
 * Describes one transaction record as Gson fills it from annotated keys. It holds identifiers and
 * numbers for the invoice, charge, suite, bill and payment, along with titles, the amounts sent
 * and returned, and a name. Every field is a String, so no amount or date is parsed or checked
 * here. Keys mix lower camel case and capitalised forms, and because matching is case-sensitive,
 * each annotation must keep the response's spelling even where the Java field name differs.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetMyTransactionsData {

    @SerializedName("invoiceDate")
    private String invoiceDate;
    @SerializedName("referenceNumber")
    private String referenceNumber;
    /**
     * The key is "accountID" while the field is AccountID; the annotation, not the field name,
     * decides the mapping.
     */
    @SerializedName("accountID")
    private String AccountID;

    @SerializedName("chargeID")
    private String chargeID;
    /**
     * The capitalised key "ChargeTitle" feeds a lower-case field.
     */
    @SerializedName("ChargeTitle")
    private String chargeTitle;
    /**
     * Amounts stay Strings, so a caller must parse them before any sum or comparison.
     */
    @SerializedName("amountSended")
    private String amountSended;
    @SerializedName("amountReturned")
    private String amountReturned;

    @SerializedName("suiteID")
    private String suiteID;

    @SerializedName("BillType")
    private String BillType;
    @SerializedName("BillID")
    private String BillID;
    @SerializedName("PaymentID")
    private String PaymentID;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    @SerializedName("FullName")
    private String FullName;

    public String getTransactionReferenceID() {
        return transactionReferenceID;
    }

    public void setTransactionReferenceID(String transactionReferenceID) {
        this.transactionReferenceID = transactionReferenceID;
    }

    @SerializedName("transactionReferenceID")
    private String transactionReferenceID;

    public String getSuiteID() {
        return suiteID;
    }

    public void setSuiteID(String suiteID) {
        this.suiteID = suiteID;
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


    public void setSuiteTitle(String suiteTitle) {
        this.suiteTitle = suiteTitle;
    }

    public String getSuiteTitle() {
        return suiteTitle;
    }

    /**
     * The capitalised key "SuiteTitle" differs in style from the lower-case "suiteID" key above.
     */
    @SerializedName("SuiteTitle")
    private String suiteTitle;

    public String getAmountReturned() {
        return amountReturned;
    }

    public void setAmountReturned(String amountReturned) {
        this.amountReturned = amountReturned;
    }

    public String getAmountSended() {
        return amountSended;
    }

    public void setAmountSended(String amountSended) {
        this.amountSended = amountSended;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        this.chargeTitle = chargeTitle;
    }

    public String getChargeID() {
        return chargeID;
    }

    public void setChargeID(String chargeID) {
        this.chargeID = chargeID;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * The parameter is named transactionDate, but the value is stored in invoiceDate, the field
     * mapped to the "invoiceDate" key.
     */
    public void setInvoiceDate(String transactionDate) {
        this.invoiceDate = transactionDate;
    }

    @SerializedName("traceNumber")
    private String traceNumber;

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

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Declared last; Gson matches by key, not by position.
     */
    @SerializedName("invoiceNumber")
    private String invoiceNumber;

}
