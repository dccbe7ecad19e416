package io.realm;

/**
 * Defines the accessor contract for pie chart rows of expense and income. Its fields match the bar
 * chart interface, except that the int key here is SubjectID.
 */
public interface RealmUserDashExpenseIncome_PieChartRealmProxyInterface {
    public int realmGet$SubjectID();
    public void realmSet$SubjectID(int value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
    public String realmGet$ExpensePrice();
    public void realmSet$ExpensePrice(String value);
    public String realmGet$IncomePrice();
    public void realmSet$IncomePrice(String value);
    public String realmGet$Role();
    public void realmSet$Role(String value);
    /**
     * Both ExpPrice/IncPrice and ExpensePrice/IncomePrice are Strings that have to be parsed
     * before any numbers are drawn from them.
     */
    public String realmGet$ExpPrice();
    public void realmSet$ExpPrice(String value);
    public String realmGet$IncPrice();
    public void realmSet$IncPrice(String value);
}
