/*
 * Holds one suite's values as public fields with no methods, so lists and forms read and write
 * them directly and any parsing or checking is left to their users.
 */
package model;

/**
 * One suite row as the lists and forms keep it. All values are the server's text.
 */
public class SuitItem {
    public String id;
    public String suiteId;
    public String name;
    public String title;
    public String block;
    public String area;
    public String floor;
    /**
     * Amounts, counts and balances such as price, ownerBalance and suiteCount stay as text;
     * AppUtils.toInt trims and parses them and throws NumberFormatException on an empty or
     * non-numeric value, while AppUtils.toIntSafe gives 0 instead.
     */
    public String price;
    public String status;
    public String parking;
    public String suiteCount;
    public String roomCount;
    public String capacity;
    public String isEmpty;
    public String bedMalek;
    public String bedMalekSettle;
    public String bedSaken;
    public String bedSakenSettle;
    public String malekNumber;
    public String sakenNumber;
    public String malekName;
    public String sakenName;
    public String ownerName;
    public String tenantName;
    public String ownerPhone;
    public String tenantPhone;
    public String personCount;
    public String parkingCount;
    public String ownerBalance;
    public String tenantBalance;
    public String ownerBalanceLocked;
    public String tenantBalanceLocked;
    public String ownerDefaultCharge;
    public String tenantDefaultCharge;
    public String sakenDefaultCharge;
    public String malekDefaultCharge;
    public String warehouseNumber;
    public String parkingNumber;
    public String phoneNumber;
    public String billAmount;
    public String residentName;
    public String subjectName;
    public String userName;
    public String firstLabel;
    public String secondLabel;
    public String primaryAmount;
    public String secondaryAmount;
    /**
     * The only non-text field, false on a new item, while every String field starts as null until
     * filled, so readers must allow for null.
     */
    public boolean selected;
    public String itemId;
    public String ownerCode;
    public String suiteCode;
}
