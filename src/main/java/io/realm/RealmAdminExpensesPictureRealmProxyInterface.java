package io.realm;

/**
 * Defines the accessor contract for expense picture records, one get and set pair per field.
 */
public interface RealmAdminExpensesPictureRealmProxyInterface {
    public String realmGet$ExpIncID();
    public void realmSet$ExpIncID(String value);
    /**
     * ImagesID is an int, while ExpIncID is a String.
     */
    public int realmGet$ImagesID();
    public void realmSet$ImagesID(int value);
    public String realmGet$ImagesUrl();
    public void realmSet$ImagesUrl(String value);
}
