package io.realm;

/**
 * Defines the accessor contract for expense and income summary rows, with a get and set pair for
 * each field.
 */
public interface RealmAdminDashExpenseIncomeRealmProxyInterface {
    /**
     * ExpIncID is a primitive int, while both price fields are Strings.
     */
    public int realmGet$ExpIncID();
    public void realmSet$ExpIncID(int value);
    public String realmGet$ExpensePrice();
    public void realmSet$ExpensePrice(String value);
    public String realmGet$IncomePrice();
    public void realmSet$IncomePrice(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
}
