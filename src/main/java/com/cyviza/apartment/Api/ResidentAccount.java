package com.cyviza.apartment.Api;

/**
 * Role is an int that comes with a separate RoleTitle string, while amounts are Strings. An
 * unassigned role reads 0.
 */
public class ResidentAccount {

    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Amount")
    private String amount;

    @ca.b_2("Price")
    private String price;

    @ca.b_2("Remain")
    private String remain;

    @ca.b_2("Role")
    private int role;

    @ca.b_2("RoleTitle")
    private String roleTitle;

    @ca.b_2("name")
    private String name;

    public final String getName() {
        return name;
    }

    public final String getPrice() {
        return price;
    }

    public final String getRemain() {
        return remain;
    }

    public final int getRole() {
        return role;
    }

    public final String getRoleTitle() {
        return roleTitle;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getTitle() {
        return title;
    }

}
