package com.cyviza.apartment.Api;

/**
 * Unlike ChargeGroup and SuiteDetail, values here are typed. Area is a float, while counts and
 * prices are ints, all 0 when unassigned.
 */
public class SuiteCharge {
    @ca.b_2("SuiteID")
    private int suiteId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Floor")
    private String floor;

    @ca.b_2("ChargeID")
    private int chargeId;

    @ca.b_2("Area")
    private float area;

    @ca.b_2("ParkingCount")
    private int parkingCount;

    @ca.b_2("PersonCount")
    private int personCount;

    @ca.b_2("IsEmpty")
    private int empty;

    @ca.b_2("Saken_Price")
    private int sakenPrice;

    @ca.b_2("Malek_Price")
    private int malekPrice;

    public final float getArea() {
        return area;
    }

    public final String getFloor() {
        return floor;
    }

    /**
     * The Malek and Saken prices are separate ints, and neither is derived from the other.
     */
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
