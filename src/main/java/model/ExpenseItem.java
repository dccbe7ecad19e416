/*
 * Holds an expense or income row as public fields that callers set and read directly. Only date
 * and displayDate have getters, and nothing here checks, copies or converts a value.
 */
package model;

/**
 * One expense or income row of the expense lists: its amounts, share type, dates, images and the row's expand and selection state.
 */
public class ExpenseItem {
    public String id;
    public String itemId;
    public String suiteId;
    public String title;
    public String label;
    public String amount;
    public String incomePrice;
    /**
     * price and paidAmount are whole numbers, unlike amount and incomePrice, which are kept as
     * text; nothing keeps the two kinds in step.
     */
    public int price;
    public int paidAmount;
    public String type;
    public String kind;
    public String chargeType;
    public String calcType;
    public String expenseType;
    public String roleType;
    public String payerType;
    public String settleType;
    public String settlementCode;
    public String color;
    public String colorHex;
    public String comment;
    public String description;
    public String subject;
    public String suitesJson;
    public String date;
    public String displayDate;
    public String dueDate;
    public String imageListString;
    public String firstImage;
    public String secondImage;
    public String firstImageUrl;
    public String secondImageUrl;
    /**
     * With either constructor both flags start false.
     */
    public boolean expanded;
    public boolean selected;
    public String towerId;
    public String userName;
    public String payerName;
    public String status;

    public ExpenseItem() {
    }

    /**
     * Sets only id and amount; every other field stays null, zero or false.
     */
    public ExpenseItem(String id, String amount) {
        this.id = id;
        this.amount = amount;
    }

    /**
     * Returns the stored text as is, with no formatting and no default for null.
     */
    public String getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}
