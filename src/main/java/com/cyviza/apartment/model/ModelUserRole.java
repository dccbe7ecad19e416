/*
 * Pairs a suite with the role the user holds in it and turns that pair into display text in
 * toString. Its fields are public, so they can be changed directly after construction.
 */
package com.cyviza.apartment.model;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

public class ModelUserRole {
    /**
     * All five fields start as "", so an object built with the no-argument constructor has empty,
     * non-null values.
     */
    public String SuiteID = "", SuiteRole = "", SuiteTitle = "", SuiteSakenName = "", SuiteMalekName = "";


    public ModelUserRole() {

    }

    /**
     * Arguments arrive in the order ID, role, MalekName, SakenName, title, which differs from the
     * field declaration order, so callers must follow the parameter order. Null arguments are
     * stored as null.
     */
    public ModelUserRole(String suiteID, String suiteRole, String suiteMalekName, String suiteSakenName, String suiteTitle) {
        SuiteMalekName = suiteMalekName;
        SuiteSakenName = suiteSakenName;
        SuiteTitle = suiteTitle;
        SuiteRole = suiteRole;
        SuiteID = suiteID;
    }

    public String getSuiteRole() {
        return SuiteRole;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public String getSuiteMalekName() {
        return SuiteMalekName;
    }

    public String getSuiteSakenName() {
        return SuiteSakenName;
    }

    public String getSuiteTitle() {
        return SuiteTitle;
    }

    @Override
    public String toString() {
        // Both strings are built on every call and both need Global.appContext, even though only one
        // is returned.
        String strMalek = String.format(Global.appContext.getString(R.string.turnover_receipment_malek), SuiteTitle, SuiteMalekName);
        String strSaken = String.format(Global.appContext.getString(R.string.turnover_receipment_saken), SuiteTitle, SuiteSakenName);
        // Only the exact string "1" selects the SakenName text; "" or any other role gives the
        // MalekName text, and a null SuiteRole makes equals throw NullPointerException. For
        // example, role "1", title "A" and SakenName "B" format the saken resource with "A" then
        // "B".
        return SuiteRole.equals("1") ? strSaken : strMalek;
    }
}
