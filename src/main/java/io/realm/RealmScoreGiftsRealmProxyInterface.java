package io.realm;

/**
 * Defines the accessor contract for score gift records, with one get and set pair per field. All
 * five fields are Strings.
 */
public interface RealmScoreGiftsRealmProxyInterface {
    public String realmGet$giftID();
    public void realmSet$giftID(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    /**
     * score is text, so comparing it with a numeric balance means parsing it first.
     */
    public String realmGet$score();
    public void realmSet$score(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
}
