/*
 * Carries one chat user entry made of an account id, a name and an avatar. Gson fills it from the
 * annotated keys, or callers build it by hand through the three-argument constructor.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetFilteredUsersChat {

    @SerializedName("AccountID")
    private String AccountID;
    @SerializedName("AccountName")
    private String AccountName;
    @SerializedName("Avatar")
    private String Avatar;

    /**
     * Arguments run id, avatar, name, which is not the field order; swapping the last two would
     * store the name in Avatar.
     */
    public RetroGetFilteredUsersChat(String accountID, String avatar, String accountName) {
        AccountID = accountID;
        Avatar = avatar;
        AccountName = accountName;
    }

    /**
     * Lets Gson and callers create an empty instance and fill it later through the setters.
     */
    public RetroGetFilteredUsersChat() {
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }
}
