package com.cyviza.apartment.Api;

/**
 * The ID is held as a String. Only the ID and the name have getters.
 */
public class CashDesk {
    @ca.b_2("CashDeskID")
    private String cashDeskId;

    @ca.b_2("CashDeskName")
    private String cashDeskName;

    @ca.b_2("TowerID")
    private String towerId;

    public final String getCashDeskId() {
        return cashDeskId;
    }

    public final String getCashDeskName() {
        return cashDeskName;
    }
}
