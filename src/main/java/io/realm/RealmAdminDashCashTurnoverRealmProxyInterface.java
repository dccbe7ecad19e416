/*
 * Defines the accessor contract for cash turnover records. Every one of its eleven fields,
 * including the identifiers, prices and CreateDate, is a String read by realmGet$ and written by
 * realmSet$.
 */
package io.realm;

public interface RealmAdminDashCashTurnoverRealmProxyInterface {
    public String realmGet$TurnoverID();
    public void realmSet$TurnoverID(String value);
    /**
     * InPrice and OutPrice are held as text, so any sum or comparison must parse them. A value
     * that is not a number will fail that parse.
     */
    public String realmGet$InPrice();
    public void realmSet$InPrice(String value);
    public String realmGet$OutPrice();
    public void realmSet$OutPrice(String value);
    public String realmGet$CreateDate();
    public void realmSet$CreateDate(String value);
    public String realmGet$ParentID();
    public void realmSet$ParentID(String value);
    public String realmGet$TransactionID();
    public void realmSet$TransactionID(String value);
    public String realmGet$AccountID();
    public void realmSet$AccountID(String value);
    public String realmGet$TowerID();
    public void realmSet$TowerID(String value);
    public String realmGet$SuiteID();
    public void realmSet$SuiteID(String value);
    public String realmGet$OperationType();
    public void realmSet$OperationType(String value);
    public String realmGet$SettlementType();
    public void realmSet$SettlementType(String value);
}
