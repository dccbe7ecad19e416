/*
 * Holds one payment invoice as read from JSON: invoice, reference and trace numbers, amounts sent
 * and returned, a transaction reference, an invoice date, a full name, suite and charge titles,
 * and bill, payment, account, suite and charge ids. All fields are strings, so amounts and ids
 * reach callers as text, and the getters return them unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class PaymentInvoice {
    @SerializedName("invoiceNumber")
    private String invoiceNumber;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    @SerializedName("traceNumber")
    private String traceNumber;

    /**
     * The JSON key is amountSended while the field and getter say amountSent; renaming either on
     * the Java side needs the annotation kept as it is.
     */
    @SerializedName("amountSended")
    private String amountSent;

    @SerializedName("amountReturned")
    private String amountReturned;

    @SerializedName("transactionReferenceID")
    private String transactionReferenceId;

    @SerializedName("invoiceDate")
    private String invoiceDate;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("SuiteTitle")
    private String suiteTitle;

    @SerializedName("ChargeTitle")
    private String chargeTitle;

    @SerializedName("BillID")
    private String billId;

    @SerializedName("BillType")
    private String billType;

    @SerializedName("PaymentID")
    private String paymentId;

    /**
     * Keys here mix cases, with accountID, suiteID and chargeID beside BillID and PaymentID; Gson
     * matches names case-sensitively, so each annotation must copy its key's case exactly.
     */
    @SerializedName("accountID")
    private String accountId;

    @SerializedName("suiteID")
    private String suiteId;

    @SerializedName("chargeID")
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
