package io.realm;

/**
 * Defines the accessor contract for bar chart rows of expense and income, one get and set pair per
 * field. ChargeDetailID is the only int; the rest are Strings.
 */
public interface RealmUserDashExpenseIncome_BarChartRealmProxyInterface {
    public int realmGet$ChargeDetailID();
    public void realmSet$ChargeDetailID(int value);
    public String realmGet$ExpensePrice();
    public void realmSet$ExpensePrice(String value);
    public String realmGet$IncomePrice();
    public void realmSet$IncomePrice(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
    public String realmGet$Role();
    public void realmSet$Role(String value);
    /**
     * ExpPrice and IncPrice are a second String price pair, kept apart from ExpensePrice and
     * IncomePrice.
     */
    public String realmGet$ExpPrice();
    public void realmSet$ExpPrice(String value);
    public String realmGet$IncPrice();
    public void realmSet$IncPrice(String value);
}
