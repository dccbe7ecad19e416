package com.cyviza.apartment.model;

/**
 * One suite's share of an expense: the suite id and its price.
 */
public class ModelSuiteExpense {
    private String id;
    private String price;

    public ModelSuiteExpense() {
    }

    public ModelSuiteExpense(String id, String price) {
        this.id = id;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
