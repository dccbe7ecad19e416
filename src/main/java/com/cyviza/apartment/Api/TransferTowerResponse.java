package com.cyviza.apartment.Api;

import java.util.ArrayList;

/**
 * Holds a tower list together with a single transfer record. Both data and transfer are null until
 * assigned.
 */
public class TransferTowerResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<TowerDetail> data;

    @ca.b_2("transfer")
    private TransferInfo transfer;

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the list untyped, so callers must cast each element to TowerDetail.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }

    public final TransferInfo getTransfer() {
        return transfer;
    }
}
