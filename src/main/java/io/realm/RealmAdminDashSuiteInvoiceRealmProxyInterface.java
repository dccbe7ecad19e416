/*
 * Defines the accessor contract for suite invoice summary rows, with one get and set pair per
 * field.
 */
package io.realm;

public interface RealmAdminDashSuiteInvoiceRealmProxyInterface {
    /**
     * SuiteID and ChargeID are ints here, although other interfaces in this package store them as
     * Strings.
     */
    public int realmGet$SuiteID();
    public void realmSet$SuiteID(int value);
    public String realmGet$SuiteTitle();
    public void realmSet$SuiteTitle(String value);
    public int realmGet$ChargeID();
    public void realmSet$ChargeID(int value);
    public String realmGet$Price();
    public void realmSet$Price(String value);
}
