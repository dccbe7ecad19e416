package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class TowerSuitesResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("towerName")
    private String towerName;

    @ca.b_2("isLockTower")
    private int isLockTower;

    @ca.b_2("data")
    private ArrayList<SuiteDetail> data;

    /**
     * isLockTower is an int and reads 0 when never assigned.
     */
    public final int getIsLockTower() {
        return isLockTower;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the list untyped, so callers must cast each element to SuiteDetail.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }

    public final String getTowerName() {
        return towerName;
    }
}
