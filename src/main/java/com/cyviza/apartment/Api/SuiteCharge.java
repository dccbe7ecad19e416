/*
 * Gson model of a suite's charge values with typed fields: ints for the IDs, counts, IsEmpty and
 * the Saken and Malek prices, and a float area. Gson converts these numbers on read, so a
 * fractional price such as 1500.5 or non-numeric text makes parsing throw instead of being stored.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SuiteCharge {
    @SerializedName("SuiteID")
    private int suiteId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Floor")
    private String floor;

    @SerializedName("ChargeID")
    private int chargeId;

    @SerializedName("Area")
    private float area;

    @SerializedName("ParkingCount")
    private int parkingCount;

    @SerializedName("PersonCount")
    private int personCount;

    @SerializedName("IsEmpty")
    private int empty;

    @SerializedName("Saken_Price")
    private int sakenPrice;

    @SerializedName("Malek_Price")
    private int malekPrice;

    /**
     * Area is a float, so a value such as 85.5 keeps its fraction, which the int price fields
     * would not.
     */
    public final float getArea() {
        return area;
    }

    public final String getFloor() {
        return floor;
    }

    public final int getMalekPrice() {
        return malekPrice;
    }

    public final int getParkingCount() {
        return parkingCount;
    }

    public final int getPersonCount() {
        return personCount;
    }

    public final int getSakenPrice() {
        return sakenPrice;
    }

    public final int getSuiteId() {
        return suiteId;
    }

    public final String getTitle() {
        return title;
    }
}
