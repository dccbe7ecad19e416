package io.realm;

/**
 * Defines the accessor contract for score records, with one realmGet$ and realmSet$ pair for each
 * of its thirteen fields. All of those fields are Strings.
 */
public interface RealmScoreDataRealmProxyInterface {
    public String realmGet$WalletID();
    public void realmSet$WalletID(String value);
    public String realmGet$CreateDate();
    public void realmSet$CreateDate(String value);
    /**
     * InScore, OutScore and AccountBalance are text, so sums or balance checks have to parse them.
     * A blank or non-numeric value breaks that parse.
     */
    public String realmGet$InScore();
    public void realmSet$InScore(String value);
    public String realmGet$OutScore();
    public void realmSet$OutScore(String value);
    public String realmGet$AccountBalance();
    public void realmSet$AccountBalance(String value);
    public String realmGet$DetailText();
    public void realmSet$DetailText(String value);
    public String realmGet$DetailCode();
    public void realmSet$DetailCode(String value);
    /**
     * OprationType is spelled this way in both accessor names, and callers must use that exact
     * spelling.
     */
    public String realmGet$OprationType();
    public void realmSet$OprationType(String value);
    /**
     * sendTime, deliveryTime and status are also Strings and start with lowercase letters, unlike
     * the other accessors.
     */
    public String realmGet$sendTime();
    public void realmSet$sendTime(String value);
    public String realmGet$deliveryTime();
    public void realmSet$deliveryTime(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$AccountID();
    public void realmSet$AccountID(String value);
    public String realmGet$UserMobileModify();
    public void realmSet$UserMobileModify(String value);
}
