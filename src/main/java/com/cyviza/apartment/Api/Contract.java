package com.cyviza.apartment.Api;

public class Contract {
    @ca.b_2("result")
    private boolean result;

    @ca.b_2("ContractId")
    private int contractId;

    /**
     * TowerID and UnitAmount keep capitalised field names and have no getters. Amounts in this
     * class are ints.
     */
    @ca.b_2("TowerID")
    private int TowerID;

    @ca.b_2("ContractType")
    private int contractType;

    @ca.b_2("UnitAmount")
    private int UnitAmount;

    @ca.b_2("TotalAmount")
    private int totalAmount;

    /**
     * result, DisCountAmount, traceNumber and transactionDate are stored but have no getter.
     */
    @ca.b_2("DisCountAmount")
    private int disCountAmount;

    @ca.b_2("StartDate")
    private String startDate;

    @ca.b_2("ExpireDate")
    private String expireDate;

    @ca.b_2("UnitsNum")
    private int unitsNum;

    @ca.b_2("invoiceNumber")
    private String invoiceNumber;

    @ca.b_2("traceNumber")
    private String traceNumber;

    @ca.b_2("transactionDate")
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

}
