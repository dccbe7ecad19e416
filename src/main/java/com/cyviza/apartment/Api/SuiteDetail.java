package com.cyviza.apartment.Api;

/**
 * Every field is a String, including area, the counts and the IsEmpty flag. Callers must parse
 * before comparing or computing.
 */
public class SuiteDetail {
    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Floor")
    private String floor;

    @ca.b_2("Area")
    private String area;

    @ca.b_2("PersonCount")
    private String personCount;

    @ca.b_2("ParkingCount")
    private String parkingCount;

    /**
     * IsEmpty is a String here but an int in SuiteCharge, so the two need different handling.
     */
    @ca.b_2("IsEmpty")
    private String isEmpty;

    @ca.b_2("SakenName")
    private String sakenName;

    @ca.b_2("MalekName")
    private String malekName;

    @ca.b_2("MalekNumber")
    private String malekNumber;
    @ca.b_2("SakenNumber")
    private String sakenNumber;
    @ca.b_2("ParkingNumber")
    private String parkingNumber;
    @ca.b_2("WarehouseNumber")
    private String warehouseNumber;
    @ca.b_2("TellNumber")
    private String tellNumber;
    /**
     * bedSaken pairs with bedSaken_Settle, and bedMalek pairs with bedMalek_Settle further down.
     * Each value is read on its own.
     */
    @ca.b_2("bedSaken")
    private String bedSaken;
    @ca.b_2("bedSaken_Settle")
    private String bedSakenSettle;
    @ca.b_2("Block")
    private String block;

    /**
     * There are two default charges, one for the Malek and one for the Saken. Neither is derived
     * from the other.
     */
    @ca.b_2("MalekDefaultCharge")
    private String malekDefaultCharge;

    @ca.b_2("SakenDefaultCharge")
    private String sakenDefaultCharge;
    @ca.b_2("bedMalek")
    private String bedMalek;
    @ca.b_2("bedMalek_Settle")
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
}
