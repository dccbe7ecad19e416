package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One income or expense of the tower, as the Realm cache keeps it.
 */
public class ExpenseRow {
    @PrimaryKey public String id;
    public String title;
    public String expensePrice;
    public String incomePrice;
    public String date;
    public String description;
    public String categoryTitle;
    public String categoryId;
    public String image;
    public String image2;
    public String towerId;
}
