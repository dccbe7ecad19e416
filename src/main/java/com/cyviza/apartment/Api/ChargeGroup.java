package com.cyviza.apartment.Api;

import java.util.ArrayList;

/**
 * One suite's charge group, holding Saken and Malek totals plus per-charge ChargeItem3 rows. All
 * scalar values are Strings.
 */
public class ChargeGroup {
    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Floor")
    private String floor;

    @ca.b_2("Area")
    private String area;

    @ca.b_2("ParkingCount")
    private String parkingCount;

    @ca.b_2("PersonCount")
    private String personCount;

    @ca.b_2("SakenName")
    private String sakenName;

    @ca.b_2("MalekName")
    private String malekName;

    @ca.b_2("Total_Saken_Price")
    private String totalSakenPrice;

    @ca.b_2("Total_Malek_Price")
    private String totalMalekPrice;

    @ca.b_2("detail")
    private ArrayList<ChargeItem3> detail;

    /**
     * Returns the list untyped, so callers must cast each element to ChargeItem3. The result is
     * null when detail was never assigned.
     */
    public final ArrayList getDetail() {
        return detail;
    }

    public final String getFloor() {
        return floor;
    }

    public final String getMalekName() {
        return malekName;
    }

    public final String getSakenName() {
        return sakenName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalMalekPrice() {
        return totalMalekPrice;
    }

    public final String getTotalSakenPrice() {
        return totalSakenPrice;
    }
}
