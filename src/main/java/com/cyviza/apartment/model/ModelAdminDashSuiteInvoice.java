/*
 * Pairs a charge and a suite with a title and a price, as four String fields with plain accessors.
 */
package com.cyviza.apartment.model;

public class ModelAdminDashSuiteInvoice {

    private String ChargeID;
    private String SuiteID;
    private String SuiteTitle;
    /**
     * Price is text, so a sum over rows must parse each value first, and a null price passes
     * through unchanged.
     */
    private String Price;

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getSuiteTitle() {
        return SuiteTitle;
    }

    public void setSuiteTitle(String suiteTitle) {
        SuiteTitle = suiteTitle;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
