/*
 * Holds a contract record as Gson reads it: a boolean result flag, the contract, tower and type
 * ids, a unit count, the total, unit and discount amounts as ints, and the start, expire and
 * transaction dates as unparsed strings. Values are set only by Gson or the setters, and nothing
 * here derives one amount from another.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetAdminContract {
    /**
     * A missing result key leaves this false, the same as an explicit false in the JSON.
     */
    @SerializedName("result")
    private boolean result;

    /**
     * Several Java names differ from their JSON keys: ContractID reads ContractId, InvoiceID reads
     * invoiceNumber, TransActionID reads traceNumber. Renaming a field keeps its key, while
     * editing the annotation changes it.
     */
    @SerializedName("ContractId")
    private int ContractID;

    @SerializedName("TowerID")
    private int towerID;

    @SerializedName("ContractType")
    private int ContractType;
    @SerializedName("UnitsNum")
    private int UnitsNum;

    @SerializedName("invoiceNumber")
    private String InvoiceID;

    /**
     * TotalAmount, UnitAmount and DisCountAmount are stored independently, and the class never
     * checks that they agree.
     */
    @SerializedName("TotalAmount")
    private int TotalAmount;

    @SerializedName("UnitAmount")
    private int UnitAmount;

    @SerializedName("DisCountAmount")
    private int DisCountAmount;

    /**
     * Dates stay strings in whatever form the JSON sends, and no parsing or start-before-expire
     * check happens here.
     */
    @SerializedName("StartDate")
    private String StartDate;

    @SerializedName("ExpireDate")
    private String ExpireDate;


    @SerializedName("traceNumber")
    private String TransActionID;

    @SerializedName("transactionDate")
    private String TransActionDate;

    public int getContractID() {
        return ContractID;
    }

    public void setContractID(int ContractID) {
        this.ContractID = ContractID;
    }

    public int getTowerID() {
        return towerID;
    }

    public void setTowerID(int towerID) {
        this.towerID = towerID;
    }

    public int getContractType() {
        return ContractType;
    }

    public void setContractType(int ContractType) {
        this.ContractType = ContractType;
    }

    public int getUnitsNum() {
        return UnitsNum;
    }

    public void setUnitsNum(int UnitsNum) {
        this.UnitsNum = UnitsNum;
    }

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String InvoiceID) {
        this.InvoiceID = InvoiceID;
    }

    public int getUnitAmount() {
        return UnitAmount;
    }

    public void setUnitAmount(int UnitAmount) {
        this.UnitAmount = UnitAmount;
    }

    public int getDisCountAmount() {
        return DisCountAmount;
    }

    public void setDisCountAmount(int DisCountAmount) {
        this.DisCountAmount = DisCountAmount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public String getTransActionID() {
        return TransActionID;
    }

    public void setTransActionID(String TransActionID) {
        this.TransActionID = TransActionID;
    }

    public String getTransActionDate() {
        return TransActionDate;
    }

    public void setTransActionDate(String TransActionDate) {
        this.TransActionDate = TransActionDate;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }
}
