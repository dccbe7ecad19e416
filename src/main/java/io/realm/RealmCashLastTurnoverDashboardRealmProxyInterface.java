package io.realm;

/**
 * Defines the accessor contract for the last turnover rows, holding OutPrice, InPrice and
 * CreateDate, all as Strings.
 */
public interface RealmCashLastTurnoverDashboardRealmProxyInterface {
    public String realmGet$OutPrice();
    public void realmSet$OutPrice(String value);
    public String realmGet$InPrice();
    public void realmSet$InPrice(String value);
    public String realmGet$CreateDate();
    public void realmSet$CreateDate(String value);
}
