/*
 * Holds one charge entry: four display strings and a RetroGetChargeInfoData fixed at construction,
 * plus a RetroCalcCharge attached later through its setter. The getters return the stored
 * references as they are.
 */
package com.cyviza.apartment.helper;

import com.cyviza.apartment.Api.RetroCalcCharge;
import com.cyviza.apartment.Api.RetroGetChargeInfoData;

public class ChargeHolder {
    private final String title;
    private final String dead_time;
    private final String penalty;
    private final String total_charge_tower;
    private final RetroGetChargeInfoData retroGetChargeInfoData;
    /**
     * The only mutable field; it stays null until setRetroCalcCharge is called, so callers of
     * getRetroCalcCharge must allow for null.
     */
    private RetroCalcCharge retroCalcCharge;

    public ChargeHolder(String title, String dead_time, String penalty, String total_charge_tower, RetroGetChargeInfoData retroGetChargeInfoData) {
        this.title = title;
        this.dead_time = dead_time;
        this.penalty = penalty;
        this.total_charge_tower = total_charge_tower;
        this.retroGetChargeInfoData = retroGetChargeInfoData;
    }

    public String getTitle() {
        return title;
    }

    public String getDead_time() {
        return dead_time;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getTotal_charge_tower() {
        return total_charge_tower;
    }

    public RetroGetChargeInfoData getRetroGetChargeInfoData() {
        return retroGetChargeInfoData;
    }

    public RetroCalcCharge getRetroCalcCharge() {
        return retroCalcCharge;
    }

    /**
     * Replaces any earlier value, and passing null clears it.
     */
    public void setRetroCalcCharge(RetroCalcCharge retroCalcCharge) {
        this.retroCalcCharge = retroCalcCharge;
    }
}
