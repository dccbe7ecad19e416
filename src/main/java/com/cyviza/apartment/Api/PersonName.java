/*
 * Holds a first and last name read from the JSON keys firstName and lastName; each getter returns
 * null if its key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class PersonName {
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
