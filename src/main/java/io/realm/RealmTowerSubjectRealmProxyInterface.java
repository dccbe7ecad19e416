package io.realm;

/**
 * Defines the accessor contract for tower subject records, one get and set pair per field. All
 * five fields are Strings, SubjectID and TowerID included.
 */
public interface RealmTowerSubjectRealmProxyInterface {
    public String realmGet$SubjectID();
    public void realmSet$SubjectID(String value);
    public String realmGet$TowerID();
    public void realmSet$TowerID(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$SubjectType();
    public void realmSet$SubjectType(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
}
