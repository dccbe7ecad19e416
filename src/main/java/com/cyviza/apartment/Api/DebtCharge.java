/*
 * Reads one debt row in which every value is an int, including the ids and amounts. A missing key
 * reads as 0.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class DebtCharge {
    @SerializedName("ChargeID")
    private int chargeId;
    /**
     * The role key is lowercase, while ChargeID and CashDeskID are capitalised. Gson matches each
     * key case-sensitively.
     */
    @SerializedName("role")
    private int role;
    @SerializedName("CashDeskID")
    private int cashDeskId;
    @SerializedName("chargePriceDebt")
    private int chargePriceDebt;
    @SerializedName("chargePriceDebtFine")
    private int chargePriceDebtFine;
    @SerializedName("chargeTotalPriceDebtFine")
    private int chargeTotalPriceDebtFine;

    public final int getChargeTotalPriceDebtFine() {
        return chargeTotalPriceDebtFine;
    }
}
