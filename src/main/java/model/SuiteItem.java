package model;

/**
 * One suite of the user's suite list with its tower and role.
 */
public class SuiteItem {
    public String suiteId;
    public String suiteName;
    public String suiteRole;
    public String towerId;
    public String towerName;
    public int lockBedSuite;
    public int lockCashDesk;
}
