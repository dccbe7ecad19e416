/*
 * Stores one tower record in Realm, keyed by TowerID and tied to an owner through AccountID.
 * RealmTowerSubject refers back to a tower only by holding the same TowerID string, not through a
 * Realm relation, so deleting a tower leaves those subject rows in place.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTower extends RealmObject {

    /**
     * Unique per stored row; this is the string that RealmTowerSubject.TowerID must hold for a
     * subject to belong to this tower.
     */
    @PrimaryKey
    private String TowerID ;
    private String AccountID ;
    private String Title ;
    private String TowerType ;
    private String Address ;
    private String CreateDate ;
    /**
     * A count kept as text, so it must be parsed before arithmetic, and a non-numeric value would
     * make Integer.parseInt throw.
     */
    private String CountSuite ;
    private String City ;
    private String ShabaNumber ;

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTowerType() {
        return TowerType;
    }

    public void setTowerType(String towerType) {
        TowerType = towerType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCountSuite() {
        return CountSuite;
    }

    public void setCountSuite(String countSuite) {
        CountSuite = countSuite;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getShabaNumber() {
        return ShabaNumber;
    }

    public void setShabaNumber(String shabaNumber) {
        ShabaNumber = shabaNumber;
    }
}
