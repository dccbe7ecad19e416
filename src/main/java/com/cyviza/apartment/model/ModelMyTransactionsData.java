/*
 * Holds one transaction row: suite, bill, payment, charge and invoice identifiers, the person's
 * name, invoice date, amounts sent and returned, trace and reference numbers, and an isOpen flag.
 * Each field has a getter and setter that store and return the value unchanged, with no parsing or
 * defaults, so every String getter returns null until its setter runs. Field names mix upper and
 * lower case, but the accessors all follow the getX/setX pattern.
 */
package com.cyviza.apartment.model;

public class ModelMyTransactionsData {

    private String suiteID;
    private String suiteTitle;
    private String BillType;
    private String transactionReferenceID;
    private String FullName;
    private String invoiceDate;
    /**
     * amountSended and amountReturned are independent Strings with no arithmetic in this class;
     * any difference between them is worked out by the caller.
     */
    private String amountSended;
    private String amountReturned;
    private String traceNumber;
    private String referenceNumber;
    private String AccountID;
    private String chargeID;
    private String chargeTitle;
    private String BillID;
    private String PaymentID;
    private String invoiceNumber;
    /**
     * A primitive that defaults to false and is never null. It is exposed as isOpen() and
     * setOpen().
     */
    private boolean isOpen;

    public String getFullName() {
        return FullName;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required; without it
     * the assignment would write the parameter to itself and leave the field null. The same holds
     * for every other setter here that uses this.
     */
    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String BillType) {
        this.BillType = BillType;
    }

    public String getTransactionReferenceID() {
        return transactionReferenceID;
    }

    public void setTransactionReferenceID(String transactionReferenceID) {
        this.transactionReferenceID = transactionReferenceID;
    }

    public String getSuiteID() {
        return suiteID;
    }

    public void setSuiteID(String suiteID) {
        this.suiteID = suiteID;
    }

    public String getAmountReturned() {
        return amountReturned;
    }

    public void setSuiteTitle(String suiteTitle) {
        this.suiteTitle = suiteTitle;
    }

    public String getSuiteTitle() {
        return suiteTitle;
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

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String BillID) {
        this.BillID = BillID;
    }

    public String getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(String PaymentID) {
        this.PaymentID = PaymentID;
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

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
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

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
