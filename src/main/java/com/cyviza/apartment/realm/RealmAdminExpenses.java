/*
 * Stores one admin expense or income row as a Realm table keyed by the int ID. Every other column,
 * prices included, is kept as a String exactly as given, so any arithmetic on ExpPrice, IncPrice,
 * ExpensePrice or IncomePrice needs parsing by the caller. The accessors only read and write
 * fields. On a managed object Realm routes them through its proxy, so setters then need an open
 * write transaction.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminExpenses extends RealmObject {
    private String SuiteID;
    /**
     * ExpPrice and ExpensePrice, like IncPrice and IncomePrice, are separate columns, and writing
     * one leaves the other unchanged.
     */
    private String ExpPrice;
    private String IncPrice;
    private String Role;
    private String HowTo;
    private String ExpensePrice;
    private String IncomePrice;
    /**
     * ExpIncID is not the key here, so several rows may carry the same value. It ties a row to an
     * entry only by matching strings, not through a Realm link.
     */
    private String ExpIncID;
    private String Color;
    private String Comment;
    /**
     * ID defaults to 0 when never set. Two new objects saved without an ID both get key 0, so an
     * insert-or-update keeps only the last one and a plain insert fails on the second.
     */
    @PrimaryKey
    private int ID;
    private String ChargeID;
    private String Title;
    private String ChargeTitle;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getChargeTitle() {
        return ChargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        ChargeTitle = chargeTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getExpPrice() {
        return ExpPrice;
    }

    public void setExpPrice(String expPrice) {
        ExpPrice = expPrice;
    }

    public String getIncPrice() {
        return IncPrice;
    }

    public void setIncPrice(String incPrice) {
        IncPrice = incPrice;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getHowTo() {
        return HowTo;
    }

    public void setHowTo(String howTo) {
        HowTo = howTo;
    }

    public String getExpensePrice() {
        return ExpensePrice;
    }

    public void setExpensePrice(String expensePrice) {
        ExpensePrice = expensePrice;
    }

    public String getIncomePrice() {
        return IncomePrice;
    }

    public void setIncomePrice(String incomePrice) {
        IncomePrice = incomePrice;
    }

    public String getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(String expIncID) {
        ExpIncID = expIncID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    /**
     * Realm needs this no-argument constructor to create instances when it reads results.
     */
    public RealmAdminExpenses() {
    }
}
