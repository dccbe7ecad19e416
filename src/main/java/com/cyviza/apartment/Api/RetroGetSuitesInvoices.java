/*
 * A row of a suite invoice list as Gson reads it: title, date, price, remaining amounts and a
 * fine. Amounts other than Fine stay as Strings, so callers parse them before doing arithmetic,
 * while Fine is an int that defaults to 0 when absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetSuitesInvoices {
    @SerializedName("Title")
    private String Title;

    @SerializedName("ShowDate")
    private String ShowDate;

    /**
     * The JSON key is lower-case "price" though the field is capitalised. The annotation value,
     * not the field name, decides the mapping.
     */
    @SerializedName("price")
    private String Price;

    @SerializedName("ChargeSuiteID")
    private String ChargeSuiteID;

    /**
     * "remain" and "invoiceRemain" are separate keys held side by side. Neither is computed from
     * the other or from price in this class.
     */
    @SerializedName("remain")
    private String Remain;

    @SerializedName("invoiceRemain")
    private String invoiceRemain;

    @SerializedName("Fine")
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
        return invoiceRemain;
    }

    public void setInvoiceRemain(String invoiceRemain) {
        this.invoiceRemain = invoiceRemain;
    }

    public int getFine() {
        return Fine;
    }

    public void setFine(int fine) {
        Fine = fine;
    }
}
