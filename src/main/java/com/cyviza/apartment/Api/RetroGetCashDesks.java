/*
 * Holds one cash desk entry as Gson decodes it: an id, a name and the TowerID it belongs to, all
 * as strings. The fields use camelCase while the JSON keys are PascalCase, so the annotations are
 * what make the mapping work.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetCashDesks {

    @SerializedName("CashDeskID")
    private String cashDeskId;
    @SerializedName("CashDeskName")
    private String cashDeskName;
    @SerializedName("TowerID")
    private String towerId;
    public String getCashDeskId() {
        return cashDeskId;
    }

    public void setCashDeskId(String cashDeskId) {
        this.cashDeskId = cashDeskId;
    }

    public String getCashDeskName() {
        return cashDeskName;
    }

    public void setCashDeskName(String cashDeskName) {
        this.cashDeskName = cashDeskName;
    }

    public String getTowerId() {
        return towerId;
    }

    public void setTowerId(String towerId) {
        this.towerId = towerId;
    }

}
