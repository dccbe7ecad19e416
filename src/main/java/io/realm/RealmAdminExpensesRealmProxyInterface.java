package io.realm;

/**
 * Defines the accessor contract for expense records, with one realmGet$ and realmSet$ pair for
 * each of the fourteen fields. All fields are Strings except ID.
 */
public interface RealmAdminExpensesRealmProxyInterface {
    public String realmGet$ExpIncID();
    public void realmSet$ExpIncID(String value);
    /**
     * ID is an int, while ExpIncID, SuiteID and ChargeID are Strings, so matching this record
     * against others means converting between the two forms.
     */
    public int realmGet$ID();
    public void realmSet$ID(int value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Comment();
    public void realmSet$Comment(String value);
    /**
     * ExpPrice and IncPrice sit beside ExpensePrice and IncomePrice as two separate String pairs.
     * Each pair is read and written on its own.
     */
    public String realmGet$ExpPrice();
    public void realmSet$ExpPrice(String value);
    public String realmGet$IncPrice();
    public void realmSet$IncPrice(String value);
    public String realmGet$Role();
    public void realmSet$Role(String value);
    public String realmGet$HowTo();
    public void realmSet$HowTo(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
    public String realmGet$ExpensePrice();
    public void realmSet$ExpensePrice(String value);
    public String realmGet$IncomePrice();
    public void realmSet$IncomePrice(String value);
    public String realmGet$SuiteID();
    public void realmSet$SuiteID(String value);
    public String realmGet$ChargeID();
    public void realmSet$ChargeID(String value);
    public String realmGet$ChargeTitle();
    public void realmSet$ChargeTitle(String value);
}
