/*
 * Holds a token record: client code and ID, token ID, token text, a hash token and an expiry
 * value, each with a getter and setter.
 */
package com.cyviza.apartment.model;

public class ModelUserToken {
    /**
     * The fields are public, so code can read or replace them without the accessors, and both
     * routes see the same value.
     */
    public String ClientCode;
    public int TokenID;
    public String Token;
    /**
     * ExpireDate is a long that reads back as 0 until set; nothing here compares it with the
     * current time.
     */
    public long ExpireDate;
    public String ClientID;
    public String HashToken;

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
    }

    public String getClientCode() {
        return ClientCode;
    }

    public int getTokenID() {
        return TokenID;
    }

    public String getToken() {
        return Token;
    }

    public long getExpireDate() {
        return ExpireDate;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getHashToken() {
        return HashToken;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setExpireDate(long expireDate) {
        ExpireDate = expireDate;
    }

    public void setHashToken(String hashToken) {
        HashToken = hashToken;
    }

    public void setTokenID(int tokenID) {
        TokenID = tokenID;
    }
}
