package com.cyviza.apartment.Api;

/**
 * Every value here, amounts and IDs included, is a String, so any arithmetic needs parsing first.
 * amountReturned, transactionReferenceId, accountId, suiteId and chargeId have no getter.
 */
public class PaymentInvoice {
    @ca.b_2("invoiceNumber")
    private String invoiceNumber;

    @ca.b_2("referenceNumber")
    private String referenceNumber;

    @ca.b_2("traceNumber")
    private String traceNumber;

    /**
     * The key keeps the spelling amountSended while the field says amountSent; keep each as it is.
     */
    @ca.b_2("amountSended")
    private String amountSent;

    @ca.b_2("amountReturned")
    private String amountReturned;

    @ca.b_2("transactionReferenceID")
    private String transactionReferenceId;

    @ca.b_2("invoiceDate")
    private String invoiceDate;

    @ca.b_2("FullName")
    private String fullName;

    @ca.b_2("SuiteTitle")
    private String suiteTitle;

    @ca.b_2("ChargeTitle")
    private String chargeTitle;

    @ca.b_2("BillID")
    private String billId;

    @ca.b_2("BillType")
    private String billType;

    @ca.b_2("PaymentID")
    private String paymentId;

    @ca.b_2("accountID")
    private String accountId;

    @ca.b_2("suiteID")
    private String suiteId;

    @ca.b_2("chargeID")
    private String chargeId;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getAmountSent() {
        return amountSent;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSuiteTitle() {
        return suiteTitle;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
