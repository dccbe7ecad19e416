/*
 * Pairs one charge detail object, read from the JSON key charge, with a list of invoice entries
 * from the key invoice. Gson fills both, and either stays null when its key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroCalcChargeData {
    @SerializedName("charge")
    private RetroCalcCharge_ChargeDetails CalcCharge_ChargeInfo;

    @SerializedName("invoice")
    private ArrayList<RetroGetCalcChargeDataInvoice> invoice;

    /**
     * The getter and setter of the charge object carry different names, but both reach the same
     * field.
     */
    public RetroCalcCharge_ChargeDetails getCalcCharge_ChargeDetails() {
        return CalcCharge_ChargeInfo;
    }

    public void setCalcCharge_ChargeInfo(RetroCalcCharge_ChargeDetails calcCharge_ChargeInfo) {
        CalcCharge_ChargeInfo = calcCharge_ChargeInfo;
    }

    public ArrayList<RetroGetCalcChargeDataInvoice> getInvoice() {
        return invoice;
    }

    public void setInvoice(ArrayList<RetroGetCalcChargeDataInvoice> invoice) {
        this.invoice = invoice;
    }
}
