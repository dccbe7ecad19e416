package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One tower of the user's account, as the suite list keeps it.
 */
public class SuiteRowDetail {
    @PrimaryKey public String towerId;
    public String title;
    public String accountId;
    public String address;
    public String createDate;
    public String towerType;
    public String countSuite;
    public String city;
    public String shabaNumber;
}
