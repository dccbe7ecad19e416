/*
 * Gson envelope for a tower's suites: status, message, the tower name, an isLockTower int flag,
 * and data holding SuiteDetail entries. getData returns the list untyped, so each element is cast
 * to SuiteDetail.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TowerSuitesResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("towerName")
    private String towerName;

    /**
     * Reads 0 when the key is missing.
     */
    @SerializedName("isLockTower")
    private int isLockTower;

    @SerializedName("data")
    private ArrayList<SuiteDetail> data;

    public final int getIsLockTower() {
        return isLockTower;
    }

    public final String getMessage() {
        return message;
    }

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
