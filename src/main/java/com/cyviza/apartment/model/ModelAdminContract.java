/*
 * Holds one contract record as a mutable bean of ids, amounts, date strings and two boolean flags,
 * where every accessor just stores or returns its field.
 */
package com.cyviza.apartment.model;

public class ModelAdminContract {
    /**
     * The int fields read 0 until their setters run, so an unset value cannot be told apart from a
     * real 0.
     */
    private int ContractID;
    private int towerID;
    private int ContractType;
    private int UnitsNum;
    private String InvoiceID;
    private int UnitAmount;
    private int DisCountAmount;
    /**
     * TotalAmount is stored on its own; nothing here computes it from UnitsNum, UnitAmount or
     * DisCountAmount, so a caller that changes those must set it as well.
     */
    private int TotalAmount;
    /**
     * Dates and transaction values are kept as strings with no format enforced, so comparing or
     * ordering them needs parsing by the caller.
     */
    private String StartDate;
    private String ExpireDate;
    private String TransActionID;
    private String TransActionDate;
    /**
     * result is read through getResult() rather than isResult(), while isOpen uses isOpen() and
     * setOpen(); under JavaBeans naming these show up as the properties result and open.
     */
    private boolean result;
    private boolean isOpen;

    public int getContractID() {
        return ContractID;
    }

    public void setContractID(int contractID) {
        ContractID = contractID;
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

    public void setContractType(int contractType) {
        ContractType = contractType;
    }

    public int getUnitsNum() {
        return UnitsNum;
    }

    public void setUnitsNum(int unitsNum) {
        UnitsNum = unitsNum;
    }

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        InvoiceID = invoiceID;
    }

    public int getUnitAmount() {
        return UnitAmount;
    }

    public int getDisCountAmount() {
        return DisCountAmount;
    }

    public void setDisCountAmount(int disCountAmount) {
        DisCountAmount = disCountAmount;
    }

    public void setUnitAmount(int unitAmount) {
        UnitAmount = unitAmount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getTransActionID() {
        return TransActionID;
    }

    public void setTransActionID(String transActionID) {
        TransActionID = transActionID;
    }

    public String getTransActionDate() {
        return TransActionDate;
    }

    public void setTransActionDate(String transActionDate) {
        TransActionDate = transActionDate;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }
}
