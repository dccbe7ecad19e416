package com.cyviza.apartment.Api;

/**
 * Either name may be null when never assigned; check both before joining them.
 */
public class PersonName {
    @ca.b_2("firstName")
    private String firstName;

    @ca.b_2("lastName")
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
