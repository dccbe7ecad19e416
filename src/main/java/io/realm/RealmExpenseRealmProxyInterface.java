package io.realm;

/**
 * Defines the accessor contract for expense entries, one get and set pair per field. Every one of
 * its eleven fields is a String.
 */
public interface RealmExpenseRealmProxyInterface {
    public String realmGet$ExpIncID();
    public void realmSet$ExpIncID(String value);
    public String realmGet$Title();
    public void realmSet$Title(String value);
    public String realmGet$Comment();
    public void realmSet$Comment(String value);
    /**
     * IncomePrice, ExpensePrice and CreateDate are text, so date or amount logic must parse them
     * first.
     */
    public String realmGet$IncomePrice();
    public void realmSet$IncomePrice(String value);
    public String realmGet$ExpensePrice();
    public void realmSet$ExpensePrice(String value);
    public String realmGet$Role();
    public void realmSet$Role(String value);
    public String realmGet$HowTo();
    public void realmSet$HowTo(String value);
    public String realmGet$Color();
    public void realmSet$Color(String value);
    public String realmGet$CreateDate();
    public void realmSet$CreateDate(String value);
    public String realmGet$SubjectID();
    public void realmSet$SubjectID(String value);
    public String realmGet$Who();
    public void realmSet$Who(String value);
}
