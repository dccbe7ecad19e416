package io.realm;

/**
 * Defines the accessor contract for city records: a String name and an int id.
 */
public interface RealmCitiesRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
