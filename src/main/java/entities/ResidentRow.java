package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One subject (income title) of the tower, as the Realm cache keeps it.
 */
public class ResidentRow {
    @PrimaryKey public String suiteId;
    public String title;
    public String name;
    public String mobile;
    public String role;
}
