/*
 * Describes one charge for a suite as Gson reads it from JSON, including its dates, settlement
 * state, totals, a fine amount and a nested list of expense rows. Fields are package-private
 * without modifiers, and Gson still fills them by reflection without calling the setters. The
 * accessor names do not always match the field or key names, so a maintainer should follow the
 * annotation values, not the method names.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetSuitInvoiceCharges {


    @SerializedName("DeadTime")
    String DeadTime;

    @SerializedName("Settle")
    String Settle;

    @SerializedName("PaymentDate")
    String PaymentDate;

    @SerializedName("ActiveGradualPayment")
    int ActiveGradualPayment;
    @SerializedName("GradualPaymentPrice")
    int GradualPaymentPrice;


    /**
     * "Settle_Type" (String) and "Settle_Types" (int) are two distinct JSON keys held in two
     * separate fields. Neither is derived from the other.
     */
    @SerializedName("Settle_Type")
    String Settle_Type;

    @SerializedName("Settle_Types")
    int Settle_Types;

    @SerializedName("ChargeID")
    String ChargeID;

    @SerializedName("ChargeType")
    int ChargeType;


    @SerializedName("ChargeSuiteID")
    String ChargeSuiteID;

    @SerializedName("ChargeTitle")
    String ChargeTitle;

    @SerializedName("ShowDate")
    String ShowDate;

    /**
     * The two totals are long so values above the int range survive deserialisation. The matching
     * setters take int, which widens to long, so such large values can only arrive through Gson.
     */
    @SerializedName("TotalExpPriceSuite")
    long TotalExpPriceSuite;

    /**
     * The JSON key "Jarime" fills the field named LeatPrice, read through getLeatPrice.
     */
    @SerializedName("Jarime")
    int LeatPrice;

    @SerializedName("TotalPriceExp")
    long TotalPriceExp;

    @SerializedName("expense")
    private ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses;

    public int getSettle_Types() {
        return Settle_Types;
    }

    public void setSettle_Types(int settle_Types) {
        Settle_Types = settle_Types;
    }

    public String getDeadTime() {
        return DeadTime;
    }

    public void setDeadTime(String deadTime) {
        DeadTime = deadTime;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public int getChargeType() {
        return ChargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }

    public String getChargeSuiteID() {
        return ChargeSuiteID;
    }

    public void setChargeSuiteID(String chargeSuiteID) {
        ChargeSuiteID = chargeSuiteID;
    }

    public String getChargeTitle() {
        return ChargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        ChargeTitle = chargeTitle;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public long getTotalExpPriceSuite() {
        return TotalExpPriceSuite;
    }

    public void setTotalExpPriceSuite(int totalExpPriceSuite) {
        TotalExpPriceSuite = totalExpPriceSuite;
    }

    public int getLeatPrice() {
        return LeatPrice;
    }

    public void setLeatPrice(int leatPrice) {
        LeatPrice = leatPrice;
    }

    /**
     * Returns the value read from the "TotalPriceExp" key. The accessor name differs from both the
     * key and the field.
     */
    public long getTotalChargePrice() {
        return TotalPriceExp;
    }

    public void setTotalChargePrice(int totalChargePrice) {
        TotalPriceExp = totalChargePrice;
    }

    /**
     * Substitutes "-1" when Settle is null, whether the key was missing or JSON null, so callers
     * can compare strings without a null check. For example, after setSettle(null), this method
     * returns "-1" rather than null.
     */
    public String getSettle() {
        if (Settle == null)
            return "-1";
        return Settle;
    }

    public String getSettle_Type() {
        return Settle_Type;
    }

    public void setSettle(String settle) {
        Settle = settle;
    }

    public void setSettle_Type(String settle) {

    }

    public ArrayList<RetroGetAdminInvoiceDataExpenses> getRetroGetAdminInvoiceDataExpenses() {
        return retroGetAdminInvoiceDataExpenses;
    }

    public void setRetroGetAdminInvoiceDataExpenses(ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses) {
        this.retroGetAdminInvoiceDataExpenses = retroGetAdminInvoiceDataExpenses;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public int getActiveGradualPayment() {
        return  ActiveGradualPayment;
    }

    public void setActiveGradualPayment(String GradualPaymentPriceString) {

    }

    public int getGradualPaymentPrice(){return GradualPaymentPrice;}

    public void setGradualPaymentPrice(String GradualPaymentPriceString) {

    }



}
