/*
 * Carries the integer fields Gson reads for a suite invoice: cash desk, role, charge id and three
 * debt or fine amounts. Every field is an int, so any key missing from the JSON reads back as 0. A
 * 0 here cannot tell an absent value from a real zero.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetSuiteBedInvoice {
    @SerializedName("CashDeskID")
    private int CashDeskID;
    @SerializedName("role")
    private int role;
    @SerializedName("chargePriceDebt")
    private int chargePriceDebt;
    @SerializedName("chargePriceDebtFine")
    private int chargePriceDebtFine;
    @SerializedName("chargeTotalPriceDebtFine")
    private int chargeTotalPriceDebtFine;
    /**
     * ChargeID is an int here but a String in the charge class, so matching the two needs a
     * conversion, and a non-numeric id in this response would fail to parse.
     */
    @SerializedName("ChargeID")
    private int ChargeID;

    public int getCashDeskID() {
        return CashDeskID;
    }

    public void setCashDeskID(int cashDeskID) {
        CashDeskID = cashDeskID;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getChargePriceDebt() {
        return chargePriceDebt;
    }

    public void setChargePriceDebt(int chargePriceDebt) {
        this.chargePriceDebt = chargePriceDebt;
    }

    public int getChargePriceDebtFine() {
        return chargePriceDebtFine;
    }

    public void setChargePriceDebtFine(int chargePriceDebtFine) {
        this.chargePriceDebtFine = chargePriceDebtFine;
    }

    public int getChargeTotalPriceDebtFine() {
        return chargeTotalPriceDebtFine;
    }

    public void setChargeTotalPriceDebtFine(int chargeTotalPriceDebtFine) {
        this.chargeTotalPriceDebtFine = chargeTotalPriceDebtFine;
    }

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }
}
