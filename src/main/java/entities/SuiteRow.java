package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One suite of the admin report, as the Realm cache keeps it.
 */
public class SuiteRow {
    @PrimaryKey public String suiteId;
    public int position;
    public String title;
    public String towerId;
    public String floor;
    public String area;
    public String block;
    public String parkingCount;
    public String personCount;
    public String malekName;
    public String sakenName;
    public String malekNumber;
    public String sakenNumber;
    public String isEmpty;
}
