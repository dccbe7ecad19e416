package io.realm;

/**
 * Defines the accessor contract for suite invoice records, one realmGet$ and realmSet$ pair per
 * field. ID is the only int; the other thirteen fields, identifiers included, are Strings.
 */
public interface RealmAdminSuiteInvoiceRealmProxyInterface {
    public int realmGet$ID();
    public void realmSet$ID(int value);
    public String realmGet$SuiteID();
    public void realmSet$SuiteID(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$Floor();
    public void realmSet$Floor(String value);
    public String realmGet$Area();
    public void realmSet$Area(String value);
    public String realmGet$PersonCount();
    public void realmSet$PersonCount(String value);
    public String realmGet$ParkingCount();
    public void realmSet$ParkingCount(String value);
    /**
     * ChargeID and ChargeSuiteID are Strings here, whereas RealmeDebtorsRealmProxyInterface
     * declares ChargeSuiteID as an int.
     */
    public String realmGet$ChargeID();
    public void realmSet$ChargeID(String value);
    public String realmGet$ChargeSuiteID();
    public void realmSet$ChargeSuiteID(String value);
    /**
     * The Saken and Malek values come as separate settle and price String fields. A setter changes
     * only its own field, so each value must be set on its own.
     */
    public String realmGet$Saken_Settle();
    public void realmSet$Saken_Settle(String value);
    public String realmGet$Malek_Settle();
    public void realmSet$Malek_Settle(String value);
    public String realmGet$Saken_Price();
    public void realmSet$Saken_Price(String value);
    public String realmGet$Malek_Price();
    public void realmSet$Malek_Price(String value);
}
