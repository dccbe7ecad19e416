package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sheba (IBAN) enquiry: the account holder's name, or a message to confirm.
 */
public class RetroGetShabaEnquiry {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private PersonName RetroGetShabaEnqData;
    @SerializedName("verifyMessage")
    private String verifyMessage;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PersonName getRetroGetShabaEnqData() {
        return RetroGetShabaEnqData;
    }

    public String getVerifyMessage() {
        return verifyMessage;
    }
}
