/*
 * Holds one transaction record for a suite: suite and person fields, invoice number and dates,
 * amounts sent and returned, and several reference identifiers, all as Strings. Stored values are
 * returned without parsing, so dates and amounts keep whatever text form the caller supplied.
 */
package com.cyviza.apartment.model;

public class ModelMyTransaction {

    private String SuiteID;
    private String SuiteTitle;
    /**
     * Here Role is a String, unlike the int Role in ModelGetSuiteInvoiceRemain, and it is returned
     * as text with no mapping to a title.
     */
    private String Role;
    private String FullName;
    private String InvoiceNumber;
    /**
     * InvoiceDate and TransactionDate are separate fields with separate accessors; setting one
     * never fills the other.
     */
    private String InvoiceDate;
    private String TransactionDate;
    /**
     * Both amounts are Strings. No method here subtracts or compares AmountSended and
     * AmountReturned, so a net figure must be computed by the caller after parsing both.
     */
    private String AmountSended;
    private String AmountReturned;
    private String TransactionReferenceID;
    private String TraceNumber;
    private String ReferenceNumber;
    private String AccountID;
    private String Action;
    private String Result;
    private String ChargeID;
    private String ChargeTitle;


    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber(String invoicenumber) {
        this.InvoiceNumber = invoicenumber;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountid) {
        this.AccountID = accountid;
    }

    public void setReferenceNumber(String referenceNumber) {
    }

    public String getChargeTitle() {
        return ChargeTitle;
    }

    public void getChargeTitle(String chargeTitle) {
        this.ChargeTitle = chargeTitle;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        this.SuiteID = suiteID;
    }

    public String getSuiteTitle() {
        return SuiteTitle;
    }

    public void setSuiteTitle(String suiteTitle) {
        this.SuiteTitle = suiteTitle;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getAmountSended() {
        return AmountSended;
    }

    public void setAmountSended(String amountSended) {
        AmountSended = amountSended;
    }

    public String getTransactionReferenceID() {
        return TransactionReferenceID;
    }

    public void setTransactionReferenceID(String transactionReferenceID) {
    }

    public String getTraceNumber() {
        return TraceNumber;
    }

    public void setTraceNumber(String traceNumber) {
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getAmountReturned() {
        return AmountReturned;
    }

    public void setAmountReturned(String amountReturned) {
        AmountReturned = amountReturned;
    }
}
