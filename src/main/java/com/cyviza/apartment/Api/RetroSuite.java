/*
 * Gson decodes a suite list response into this class: status, message, tower name, a lock flag,
 * and RetroSuiteData rows under data, each read through accessors.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroSuite {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("towerName")
    private String towerName;
    @SerializedName("data")
    private ArrayList<RetroSuiteData> RetroSuiteData;
    @SerializedName("isLockTower")
    private int isLockTower;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTowerName() {
        return towerName;
    }

    public int getIsLock() {
        return isLockTower;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }

    public ArrayList<RetroSuiteData> getRetroSuiteData() {
        return RetroSuiteData;
    }

    public void setRetroSuiteData(ArrayList<com.cyviza.apartment.Api.RetroSuiteData> retroSuiteData) {
        // Stores the caller's list itself rather than a copy.
        this.RetroSuiteData= retroSuiteData;
    }
}
