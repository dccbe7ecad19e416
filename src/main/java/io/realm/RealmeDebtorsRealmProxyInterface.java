package io.realm;

/**
 * Defines the accessor contract for debtor rows, one get and set pair per field. It holds the
 * Saken and Malek settle and price values along with charge and suite keys.
 */
public interface RealmeDebtorsRealmProxyInterface {
    public String realmGet$chargeTitle();
    public void realmSet$chargeTitle(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    /**
     * ChargeSuiteID is an int here, while SuiteID and ChargeID are Strings.
     */
    public int realmGet$ChargeSuiteID();
    public void realmSet$ChargeSuiteID(int value);
    public String realmGet$SuiteID();
    public void realmSet$SuiteID(String value);
    public String realmGet$ChargeID();
    public void realmSet$ChargeID(String value);
    /**
     * Prices and settle values are all Strings, so sums or checks on them need parsing first.
     */
    public String realmGet$Malek_Price();
    public void realmSet$Malek_Price(String value);
    public String realmGet$Malek_Settle();
    public void realmSet$Malek_Settle(String value);
    public String realmGet$Saken_Settle();
    public void realmSet$Saken_Settle(String value);
    public String realmGet$Saken_Price();
    public void realmSet$Saken_Price(String value);
}
