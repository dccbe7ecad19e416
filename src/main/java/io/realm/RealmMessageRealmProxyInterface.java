package io.realm;

/**
 * Defines the accessor contract for message records, one get and set pair per field. MessageID is
 * an int and isShow a Boolean; the other eight fields are Strings.
 */
public interface RealmMessageRealmProxyInterface {
    public int realmGet$MessageID();
    public void realmSet$MessageID(int value);
    public String realmGet$SendDate();
    public void realmSet$SendDate(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Link();
    public void realmSet$Link(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$MessageBy();
    public void realmSet$MessageBy(String value);
    public String realmGet$Message();
    public void realmSet$Message(String value);
    /**
     * isShow is a boxed Boolean and can be null, so unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean realmGet$isShow();
    public void realmSet$isShow(Boolean value);
    public String realmGet$TowerID();
    public void realmSet$TowerID(String value);
    /**
     * isDeleted is a String rather than a boolean, so tests on it compare text.
     */
    public String realmGet$isDeleted();
    public void realmSet$isDeleted(String value);
}
