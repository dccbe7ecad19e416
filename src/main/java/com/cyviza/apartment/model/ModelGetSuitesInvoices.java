/*
 * Holds one invoice line for a suite, keyed by ChargeSuiteID, with title, display date, price and
 * two remain strings plus an integer Fine. Accessors store and return values unchanged. Nothing
 * here relates Price, Remain and InvoiceRemain to one another, so a caller must keep them
 * consistent.
 */
package com.cyviza.apartment.model;

public class ModelGetSuitesInvoices {
    private String Title;
    private String ShowDate;
    private String Price;
    private String ChargeSuiteID;
    private String Remain;
    private String InvoiceRemain;
    /**
     * The only non-String field, so it reads 0 rather than null until setFine is called.
     */
    private int Fine;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getChargeSuiteID() {
        return ChargeSuiteID;
    }

    public void setChargeSuiteID(String chargeSuiteID) {
        ChargeSuiteID = chargeSuiteID;
    }

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String remain) {
        Remain = remain;
    }

    public String getInvoiceRemain() {
        return InvoiceRemain;
    }

    public void setInvoiceRemain(String invoiceRemain) {
        InvoiceRemain = invoiceRemain;
    }

    public int getFine() {
        return Fine;
    }

    public void setFine(int fine) {
        Fine = fine;
    }
}
