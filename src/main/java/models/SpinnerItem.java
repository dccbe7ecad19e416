package models;

/**
 * One entry of the transfer form's party list: a suite and the role (1 or 2) of its resident.
 */
public class SpinnerItem {
    public String suiteId;
    public String role;
    public String title;
    public String sakenName;
    public String malekName;

    /** What the list shows: the suite and the name of its resident (role 1) or owner (role 2). */
    @Override
    public String toString() {
        String name = "2".equals(role) ? malekName : sakenName;
        return title + " - " + (name == null ? "" : name);
    }
}
