package model;

/**
 * The stored account of the user: name, mobile, tower and suite, role (1 tower manager, 2 resident),
 * login time, whether it is logged out (enabled) and its balance.
 */
public class AdvertItem {
    public String name;
    public String mobile;
    public String towerId;
    public String suiteId;
    public int role;
    public long timestamp;
    public Boolean enabled;
    public String balance;
}
