/*
 * Defines the accessor contract for account records in the io.realm package. Each stored field has
 * a realmGet$ method that reads it and a realmSet$ method that writes it.
 */
package io.realm;

public interface RealmAccountRealmProxyInterface {
    public int realmGet$accountID();
    public void realmSet$accountID(int value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$towerID();
    public void realmSet$towerID(String value);
    public String realmGet$suiteID();
    public void realmSet$suiteID(String value);
    public int realmGet$role();
    public void realmSet$role(int value);
    /**
     * dateLogin is a primitive long and isLogout a primitive boolean, so neither can hold null,
     * unlike the String fields.
     */
    public long realmGet$dateLogin();
    public void realmSet$dateLogin(long value);
    public boolean realmGet$isLogout();
    public void realmSet$isLogout(boolean value);
}
