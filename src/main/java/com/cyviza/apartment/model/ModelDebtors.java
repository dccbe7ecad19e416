/*
 * Holds one suite's debtor summary: suite details, two total price strings, a debtor count and a
 * list of ModelDebtorsDataDetails rows. Each field is stored and read through a plain setter and
 * getter. Nothing here derives one field from another, so the totals and DebtorCount stay whatever
 * a caller last set, even after the detail list changes. Counts other than DebtorCount, and area,
 * floor and totals, are Strings, so any arithmetic needs parsing by the caller.
 */
package com.cyviza.apartment.model;

import java.util.ArrayList;

public class ModelDebtors {

    private String SuiteID;
    private String Saken_Name;
    private String Malek_Name;
    private String Total_Saken_Price;
    private String Total_Malek_Price;
    /**
     * Null until setDebtorDetail is called. The getter returns this same list object, so adding to
     * or removing from the returned list changes this model.
     */
    private ArrayList<ModelDebtorsDataDetails> debtorDetail;
    /**
     * The only int here, so it reads 0 until set. setDebtorCount never looks at debtorDetail, so a
     * caller that fills the list must also set the count.
     */
    private int DebtorCount;
    private String PersonCount;
    private String ParkingCount;
    private String Area;
    private String Floor;
    private String Title;

    public String getTotal_Malek_Price() {
        return Total_Malek_Price;
    }

    public void setTotal_Malek_Price(String total_Malek_Price) {
        Total_Malek_Price = total_Malek_Price;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getParkingCount() {
        return ParkingCount;
    }

    public void setParkingCount(String parkingCount) {
        ParkingCount = parkingCount;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getTotal_Saken_Price() {
        return Total_Saken_Price;
    }

    public void setTotal_Saken_Price(String total_Saken_Price) {
        Total_Saken_Price = total_Saken_Price;
    }

    public ArrayList<ModelDebtorsDataDetails> getDebtorDetail() {
        return debtorDetail;
    }

    public void setDebtorDetail(ArrayList<ModelDebtorsDataDetails> debtorDetail) {
        this.debtorDetail = debtorDetail;
    }

    public int getDebtorCount() {
        return DebtorCount;
    }

    public void setDebtorCount(int debtorCount) {
        DebtorCount = debtorCount;
    }

    public String getSaken_Name() {
        return Saken_Name;
    }

    public void setSaken_Name(String saken_Name) {
        Saken_Name = saken_Name;
    }

    public String getMalek_Name() {
        return Malek_Name;
    }

    public void setMalek_Name(String malek_Name) {
        Malek_Name = malek_Name;
    }
}
