package com.cyviza.apartment.Api;

/**
 * All amounts here are ints. Year and Month have no getter.
 */
public class ChargeInfo {
    @ca.b_2("ChargeID")
    private int chargeId;

    @ca.b_2("chargeTitle")
    private String chargeTitle;

    @ca.b_2("Year")
    private int year;

    @ca.b_2("Month")
    private int month;

    @ca.b_2("TotalPriceExp")
    private int totalPriceExp;

    @ca.b_2("TotalPriceInc")
    private int totalPriceInc;

    @ca.b_2("DeadTime")
    private int deadTime;

    /**
     * The key and the field keep the LeatPrice spelling, and its getter is getLeatPrice.
     */
    @ca.b_2("LeatPrice")
    private int leatPrice;

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public int getDeadTime() {
        return deadTime;
    }

    public int getLeatPrice() {
        return leatPrice;
    }

    public int getTotalPriceExp() {
        return totalPriceExp;
    }

    public int getTotalPriceInc() {
        return totalPriceInc;
    }
}
