/*
 * Defines the accessor contract for charge list entries. Its fields match
 * RealmAdminChargeRealmProxyInterface plus a CreateDate, with each field read by a realmGet$
 * method and written by a realmSet$ method.
 */
package io.realm;

import java.util.Date;

public interface RealmAdminChargesListRealmProxyInterface {
    public String realmGet$ChargeID();
    public void realmSet$ChargeID(String value);
    public String realmGet$Year();
    public void realmSet$Year(String value);
    public String realmGet$Month();
    public void realmSet$Month(String value);
    public String realmGet$TotalPriceExp();
    public void realmSet$TotalPriceExp(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public int realmGet$ID();
    public void realmSet$ID(int value);
    public String realmGet$DeadTime();
    public void realmSet$DeadTime(String value);
    /**
     * ShowDate and CreateDate are Date values here, while DeadTime stays a String.
     */
    public Date realmGet$ShowDate();
    public void realmSet$ShowDate(Date value);
    public Date realmGet$CreateDate();
    public void realmSet$CreateDate(Date value);
}
