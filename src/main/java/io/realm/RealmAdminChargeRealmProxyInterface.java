/*
 * Defines the accessor contract for charge records. Each field is read through a realmGet$ method
 * and written through a matching realmSet$ method.
 */
package io.realm;

import java.util.Date;

public interface RealmAdminChargeRealmProxyInterface {
    public String realmGet$ChargeID();
    public void realmSet$ChargeID(String value);
    public String realmGet$Year();
    public void realmSet$Year(String value);
    public String realmGet$Month();
    public void realmSet$Month(String value);
    /**
     * ShowDate is a java.util.Date, but DeadTime and TotalPriceExp are Strings, so comparing or
     * adding them means parsing the text first.
     */
    public Date realmGet$ShowDate();
    public void realmSet$ShowDate(Date value);
    public String realmGet$DeadTime();
    public void realmSet$DeadTime(String value);
    public String realmGet$TotalPriceExp();
    public void realmSet$TotalPriceExp(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public int realmGet$ID();
    public void realmSet$ID(int value);
}
