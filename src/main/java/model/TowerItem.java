/*
 * Holds one tower's values as public text fields and three int switches, with no methods.
 */
package model;

/**
 * One tower of the manager's tower list.
 */
public class TowerItem {
    public String towerId;
    public String towerName;
    public String name;
    public String code;
    public String type;
    public String address;
    public String city;
    public String cityName;
    public String suiteCount;
    public String cashAmount;
    public String cashDate;
    public String extraInfo;
    public String sahebName;
    public String sahebFamily;
    public String shabaNumber;
    public String terms;
    /**
     * lock, showCashdesk and showDebts are ints and start at 0 on a new item.
     */
    public int lock;
    public int showCashdesk;
    public int showDebts;
}
