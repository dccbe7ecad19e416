package com.cyviza.apartment.Api;

public class Transaction {
    @ca.b_2("id")
    private String id;

    @ca.b_2("trtype")
    private String trtype;

    @ca.b_2("why")
    private String why;

    /**
     * opreationtype keeps this spelling in the key, the field and the getter.
     */
    @ca.b_2("opreationtype")
    private String opreationtype;

    @ca.b_2("amount")
    private String amount;

    /**
     * The field Fine keeps its capital letter; its getter is getFine.
     */
    @ca.b_2("Fine")
    private String Fine;

    @ca.b_2("datetime")
    private String datetime;

    @ca.b_2("description")
    private String description;

    @ca.b_2("relamount")
    private String relamount;

    /**
     * Getter names differ in case from their fields: getCashAmountReal reads cashamountreal and
     * getRelAmount reads relamount.
     */
    @ca.b_2("cashamountreal")
    private String cashamountreal;

    public String getCashAmountReal() {
        return cashamountreal;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getFine() {
        return Fine;
    }

    public String getId() {
        return id;
    }

    public String getOpreationtype() {
        return opreationtype;
    }

    public String getRelAmount() {
        return relamount;
    }

    public String getTrtype() {
        return trtype;
    }

    public String getWhy() {
        return why;
    }
}
