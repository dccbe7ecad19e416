package io.realm;

/**
 * Defines the accessor contract for tower records, one realmGet$ and realmSet$ pair per field. All
 * nine fields are Strings, including TowerID, CountSuite and CreateDate.
 */
public interface RealmTowerRealmProxyInterface {
    public String realmGet$TowerID();
    public void realmSet$TowerID(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Address();
    public void realmSet$Address(String value);
    /**
     * CountSuite is a String, so using it as a count means parsing the text.
     */
    public String realmGet$CountSuite();
    public void realmSet$CountSuite(String value);
    public String realmGet$AccountID();
    public void realmSet$AccountID(String value);
    public String realmGet$TowerType();
    public void realmSet$TowerType(String value);
    public String realmGet$CreateDate();
    public void realmSet$CreateDate(String value);
    public String realmGet$ShabaNumber();
    public void realmSet$ShabaNumber(String value);
    public String realmGet$City();
    public void realmSet$City(String value);
}
