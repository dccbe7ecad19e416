/*
 * Stores one expense or income entry keyed by its ExpIncID string. RealmAdminExpenses and
 * RealmAdminExpensesPicture carry the same value as an ordinary column, so those rows relate to an
 * entry only by matching text. All columns are Strings, including prices and CreateDate. Summing
 * amounts therefore relies on the caller parsing them, and sorting by CreateDate compares text
 * character by character.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmExpense extends RealmObject {
    /**
     * Every stored entry needs a distinct ExpIncID, and reusing one either overwrites the existing
     * row or fails.
     */
    @PrimaryKey
    private String ExpIncID;
    private String HowTo;
    private String Who;
    private String Role;
    private String Comment;
    /**
     * ExpensePrice and IncomePrice are independent columns. Nothing here requires that only one of
     * them is filled.
     */
    private String ExpensePrice;
    private String IncomePrice;
    private String Title;
    private String Color;
    private String CreateDate;
    private String SubjectID;

    public String getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(String expIncID) {
        ExpIncID = expIncID;
    }

    public String getHowTo() {
        return HowTo;
    }

    public void setHowTo(String howTo) {
        HowTo = howTo;
    }

    public String getWho() {
        return Who;
    }

    public void setWho(String who) {
        Who = who;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    /**
     * Realm needs this no-argument constructor to create instances when reading results.
     */
    public RealmExpense() {
    }
}
