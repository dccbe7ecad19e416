/*
 * Gson model of a cash desk: the CashDeskID, CashDeskName and TowerID JSON keys fill three string
 * fields, and getters read back the ID and the name.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class CashDesk {
    @SerializedName("CashDeskID")
    private String cashDeskId;

    @SerializedName("CashDeskName")
    private String cashDeskName;

    @SerializedName("TowerID")
    private String towerId;

    public final String getCashDeskId() {
        return cashDeskId;
    }

    public final String getCashDeskName() {
        return cashDeskName;
    }
}
