/*
 * Gson model of one account line for a suite: suite ID, title, amount, price, remain, a numeric
 * role with its role title, and a name. Amount, price and remain arrive as strings and need
 * parsing before arithmetic. The role is an int, which reads 0 when its key is missing, so compare
 * it as a number rather than as text.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ResidentAccount {

    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Price")
    private String price;

    @SerializedName("Remain")
    private String remain;

    @SerializedName("Role")
    private int role;

    @SerializedName("RoleTitle")
    private String roleTitle;

    @SerializedName("name")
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
