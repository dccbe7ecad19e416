/*
 * Holds one debtor row as a Realm model: a charge linked to a suite, with its titles and two
 * price/settle pairs. Each public getter and setter goes through its matching realmGet$/realmSet$
 * accessor rather than the field itself. That way the same call works on a plain unmanaged
 * instance, where the accessor reads or writes the Java field, and on a managed proxy, whose
 * overriding accessors read and write the database instead.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmeDebtorsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmeDebtors extends RealmObject implements RealmeDebtorsRealmProxyInterface {

    /**
     * Realm requires this key to be unique per row. An unmanaged instance that is never given one
     * keeps the int default of 0, so two such objects would share the same key when saved.
     */
    @PrimaryKey
    private int ChargeSuiteID;
    private String SuiteID;
    private String ChargeID;
    private String chargeTitle;
    private String Title;
    /**
     * Price and settle values are kept as String, so any arithmetic on them needs the caller to
     * parse them first, and a field that was never set stays null.
     */
    private String Saken_Price ;
    private String Saken_Settle ;
    private String Malek_Price ;
    private String Malek_Settle ;

    public RealmeDebtors()
    {
        // Managed proxies need their Realm context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to the accessor instead of reading the field is what lets a managed proxy return
     * the stored value; reading ChargeSuiteID directly on a managed object would give only the
     * Java field's own value.
     */
    public int getChargeSuiteID() {
        return realmGet$ChargeSuiteID();
    }

    public void setChargeSuiteID(int chargeSuiteID) {
        realmSet$ChargeSuiteID(chargeSuiteID);
    }

    public String getChargeID() {
        return realmGet$ChargeID();
    }

    public void setChargeID(String chargeID) {
        realmSet$ChargeID(chargeID);
    }

    public String getChargeTitle() {
        return realmGet$chargeTitle();
    }

    public void setChargeTitle(String chargeTitle) {
        realmSet$chargeTitle(chargeTitle);
    }

    public String getTitle() {
        return realmGet$Title();
    }

    public void setTitle(String title) {
        realmSet$Title(title);
    }

    public String getSuiteID() {
        return realmGet$SuiteID();
    }

    public void setSuiteID(String suiteID) {
        realmSet$SuiteID(suiteID);
    }

    public String getSaken_Price() {
        return realmGet$Saken_Price();
    }

    public void setSaken_Price(String saken_Price) {
        realmSet$Saken_Price(saken_Price);
    }

    public String getSaken_Settle() {
        return realmGet$Saken_Settle();
    }

    public void setSaken_Settle(String saken_Settle) {
        realmSet$Saken_Settle(saken_Settle);
    }

    public String getMalek_Price() {
        return realmGet$Malek_Price();
    }

    public void setMalek_Price(String malek_Price) {
        realmSet$Malek_Price(malek_Price);
    }

    public String getMalek_Settle() {
        return realmGet$Malek_Settle();
    }

    public void setMalek_Settle(String malek_Settle) {
        realmSet$Malek_Settle(malek_Settle);
    }

    /**
     * These accessors are the unmanaged path: they read and write the plain fields, and a managed
     * proxy subclass overrides them to use the database.
     */
    @Override
    public String realmGet$ChargeID() {
        return ChargeID;
    }

    @Override
    public int realmGet$ChargeSuiteID() {
        return ChargeSuiteID;
    }

    @Override
    public String realmGet$Malek_Price() {
        return Malek_Price;
    }

    @Override
    public String realmGet$Malek_Settle() {
        return Malek_Settle;
    }

    @Override
    public String realmGet$Saken_Price() {
        return Saken_Price;
    }

    @Override
    public String realmGet$Saken_Settle() {
        return Saken_Settle;
    }

    @Override
    public String realmGet$SuiteID() {
        return SuiteID;
    }

    @Override
    public String realmGet$Title() {
        return Title;
    }

    @Override
    public String realmGet$chargeTitle() {
        return chargeTitle;
    }

    @Override
    public void realmSet$ChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    @Override
    public void realmSet$ChargeSuiteID(int chargeSuiteID) {
        ChargeSuiteID = chargeSuiteID;
    }

    @Override
    public void realmSet$Malek_Price(String malek_Price) {
        Malek_Price = malek_Price;
    }

    @Override
    public void realmSet$Malek_Settle(String malek_Settle) {
        Malek_Settle = malek_Settle;
    }

    @Override
    public void realmSet$Saken_Price(String saken_Price) {
        Saken_Price = saken_Price;
    }

    @Override
    public void realmSet$Saken_Settle(String saken_Settle) {
        Saken_Settle = saken_Settle;
    }

    @Override
    public void realmSet$SuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    @Override
    public void realmSet$Title(String title) {
        Title = title;
    }

    @Override
    public void realmSet$chargeTitle(String chargeTitle) {
        // The this. prefix is needed here because the parameter has exactly the field's name; the
        // other setters differ in case and assign without it.
        this.chargeTitle = chargeTitle;
    }
}
