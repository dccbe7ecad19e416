package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One suite of the admin invoice report with the files attached to it.
 */
public class SuiteReport {
    @SerializedName("suite")
    public SuiteDetail suite;

    @SerializedName("images")
    public ArrayList<ExpenseAttachment> attachments;
}
