/*
 * Gson model of one suite's full details: title, floor, block and tower, size and counts, Saken
 * and Malek names and numbers, parking and warehouse numbers, TellNumber, default charges, and
 * bedSaken and bedMalek with their settle values. Every field is a String, so a JSON number such
 * as 120 arrives as "120" and any count or amount must be parsed before use. A missing key leaves
 * its field null, and the getters return that null unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SuiteDetail {
    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Floor")
    private String floor;

    @SerializedName("Area")
    private String area;

    @SerializedName("PersonCount")
    private String personCount;

    @SerializedName("ParkingCount")
    private String parkingCount;

    /**
     * IsEmpty is kept as a String, so a JSON 0 or 1 arrives as "0" or "1"; compare it as text.
     */
    @SerializedName("IsEmpty")
    private String isEmpty;

    @SerializedName("SakenName")
    private String sakenName;

    @SerializedName("MalekName")
    private String malekName;

    @SerializedName("MalekNumber")
    private String malekNumber;
    @SerializedName("SakenNumber")
    private String sakenNumber;
    @SerializedName("ParkingNumber")
    private String parkingNumber;
    @SerializedName("WarehouseNumber")
    private String warehouseNumber;
    @SerializedName("TellNumber")
    private String tellNumber;
    /**
     * bedSaken pairs with bedSaken_Settle, and bedMalek with bedMalek_Settle. Each pair is two
     * independent keys, and nothing here ties their values together.
     */
    @SerializedName("bedSaken")
    private String bedSaken;
    @SerializedName("bedSaken_Settle")
    private String bedSakenSettle;
    @SerializedName("Block")
    private String block;

    /**
     * Default charge amounts are strings too; parse them before arithmetic, and expect null when
     * the key was absent.
     */
    @SerializedName("MalekDefaultCharge")
    private String malekDefaultCharge;

    @SerializedName("SakenDefaultCharge")
    private String sakenDefaultCharge;
    @SerializedName("bedMalek")
    private String bedMalek;
    @SerializedName("bedMalek_Settle")
    private String bedMalekSettle;

    public final String getArea() {
        return area;
    }

    public final String getBedMalek() {
        return bedMalek;
    }

    public final String getBedMalekSettle() {
        return bedMalekSettle;
    }

    public final String getBedSaken() {
        return bedSaken;
    }

    public final String getBedSakenSettle() {
        return bedSakenSettle;
    }

    public final String getBlock() {
        return block;
    }

    public final String getFloor() {
        return floor;
    }

    public final String getIsEmpty() {
        return isEmpty;
    }

    public final String getMalekDefaultCharge() {
        return malekDefaultCharge;
    }

    public final String getMalekName() {
        return malekName;
    }

    public final String getMalekNumber() {
        return malekNumber;
    }

    public final String getParkingCount() {
        return parkingCount;
    }

    public final String getParkingNumber() {
        return parkingNumber;
    }

    public final String getPersonCount() {
        return personCount;
    }

    public final String getSakenDefaultCharge() {
        return sakenDefaultCharge;
    }

    public final String getSakenName() {
        return sakenName;
    }

    public final String getSakenNumber() {
        return sakenNumber;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getTellNumber() {
        return tellNumber;
    }

    public final String getTitle() {
        return title;
    }

    public final String getWarehouseNumber() {
        return warehouseNumber;
    }

    /**
     * TowerID is mapped here, after the getters. Placement in the class does not affect Gson,
     * which maps fields by their annotation.
     */
    @SerializedName("TowerID")
    private String towerId;

    public final String getTowerId() {
        return towerId;
    }
}
