/*
 * Carries one contract as read from JSON: a result flag, ids, a type, unit and total amounts, a
 * discount, start and expiry dates, a unit count, invoice and trace numbers and a transaction
 * date. Amounts and counts are ints, while dates and reference numbers stay strings.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Contract {
    @SerializedName("result")
    private boolean result;

    @SerializedName("ContractId")
    private int contractId;

    /**
     * The fields TowerID and UnitAmount keep their capitalized names; Gson matches the JSON keys
     * through the annotations, not through the field names.
     */
    @SerializedName("TowerID")
    private int TowerID;

    @SerializedName("ContractType")
    private int contractType;

    @SerializedName("UnitAmount")
    private int UnitAmount;

    @SerializedName("TotalAmount")
    private int totalAmount;

    /**
     * DisCountAmount and traceNumber are stored but have no getter.
     */
    @SerializedName("DisCountAmount")
    private int disCountAmount;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("ExpireDate")
    private String expireDate;

    @SerializedName("UnitsNum")
    private int unitsNum;

    @SerializedName("invoiceNumber")
    private String invoiceNumber;

    @SerializedName("traceNumber")
    private String traceNumber;

    @SerializedName("transactionDate")
    private String transactionDate;

    public int getContractId() {
        return contractId;
    }

    public int getContractType() {
        return contractType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getUnitsNum() {
        return unitsNum;
    }

    /**
     * Returns false when the JSON omits result, since an unset boolean field stays false.
     */
    public boolean getResult() {
        return result;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

}
