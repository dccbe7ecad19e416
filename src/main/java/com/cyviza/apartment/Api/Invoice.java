/*
 * Describes one suite's invoice for a charge. It has a Malek_ set and a Saken_ set of price,
 * settle, remain, type-settle and name fields, all kept as strings. Gson fills every field from
 * its key. The later getters are aliases: the plain names such as getAmount read the Malek_
 * fields, and the Second names read the Saken_ fields. Five more keys follow them: Date,
 * Description, IssueDate, DueDate and Note.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Invoice {
    @SerializedName("SuiteID")
    private String suiteId;
    @SerializedName("ChargeID")
    private String chargeId;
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
    @SerializedName("ChargeSuiteID")
    private String chargeSuiteId;
    /**
     * The keys mix styles: Saken_Price uses underscores, sakenRemain is camel case and jarime is
     * lowercase. Each annotation must match the reply exactly, or its field stays null.
     */
    @SerializedName("Saken_Price")
    private String sakenPrice;
    @SerializedName("Saken_Settle")
    private String sakenSettle;
    @SerializedName("Malek_Price")
    private String malekPrice;
    @SerializedName("Malek_Settle")
    private String malekSettle;
    @SerializedName("malekRemain")
    private String malekRemain;
    @SerializedName("sakenRemain")
    private String sakenRemain;
    @SerializedName("Saken_Type_Settle")
    private String sakenTypeSettle;
    @SerializedName("Malek_Type_Settle")
    private String malekTypeSettle;
    @SerializedName("SakenName")
    private String sakenName;
    @SerializedName("MalekName")
    private String malekName;
    @SerializedName("chargeTitle")
    private String chargeTitle;
    @SerializedName("jarime")
    private String jarime;

    public final String getArea() {
        return area;
    }

    public final String getChargeId() {
        return chargeId;
    }

    public final String getChargeSuiteId() {
        return chargeSuiteId;
    }

    public final String getChargeTitle() {
        return chargeTitle;
    }

    public final String getFloor() {
        return floor;
    }

    public final String getMalekName() {
        return malekName;
    }

    public final String getMalekPrice() {
        return malekPrice;
    }

    public final String getMalekRemain() {
        return malekRemain;
    }

    public final String getMalekSettle() {
        return malekSettle;
    }

    public final String getMalekTypeSettle() {
        return malekTypeSettle;
    }

    public final String getParkingCount() {
        return parkingCount;
    }

    public final String getPersonCount() {
        return personCount;
    }

    public final String getSakenName() {
        return sakenName;
    }

    public final String getSakenPrice() {
        return sakenPrice;
    }

    public final String getSakenRemain() {
        return sakenRemain;
    }

    public final String getSakenSettle() {
        return sakenSettle;
    }

    public final String getSakenTypeSettle() {
        return sakenTypeSettle;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Date, Description, IssueDate, DueDate and Note are declared after the getters, but Gson
     * reads them like the other fields. Each is null if the reply lacks its key.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("Description")
    private String description;

    @SerializedName("IssueDate")
    private String issueDate;

    @SerializedName("DueDate")
    private String dueDate;

    @SerializedName("Note")
    private String note;

    /**
     * Returns chargeSuiteId, so the invoice id is the same value getChargeSuiteId gives.
     */
    public final String getInvoiceId() {
        return chargeSuiteId;
    }

    /**
     * Reads the same Title field as getTitle.
     */
    public final String getSuiteTitle() {
        return title;
    }

    /**
     * getAmount, getPaidState and getRemainAmount read the Malek_ fields. The Second getters below
     * read the matching Saken_ fields.
     */
    public final String getAmount() {
        return malekPrice;
    }

    public final String getPaidState() {
        return malekSettle;
    }

    public final String getRemainAmount() {
        return malekRemain;
    }

    public final String getSecondAmount() {
        return sakenPrice;
    }

    public final String getSecondPaidState() {
        return sakenSettle;
    }

    public final String getSecondRemainAmount() {
        return sakenRemain;
    }

    /**
     * Only Malek_Type_Settle has an alias. Saken_Type_Settle is read only through
     * getSakenTypeSettle.
     */
    public final String getType() {
        return malekTypeSettle;
    }

    /**
     * Returns the lowercase chargeTitle key, not the Title key that getTitle and getSuiteTitle
     * return.
     */
    public final String getPeriod() {
        return chargeTitle;
    }

    public final String getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIssueDate() {
        return issueDate;
    }

    public final String getDueDate() {
        return dueDate;
    }

    public final String getNote() {
        return note;
    }
}
