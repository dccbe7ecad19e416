/*
 * Holds one completed in-app purchase, along with the buyer's tower, unit count and mobile number,
 * as a Gson request body. CheckInventory fills it from a consumed purchase and from its own
 * fields, then posts it with sendContractParameters. Each @SerializedName string sets the JSON key
 * the server receives, so a Java field can be renamed without changing the JSON, while editing an
 * annotation string changes the wire format.
 */
package com.cyviza.apartment.market.bazar.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BazaarPurchaseResult {
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    @SerializedName("OrderId")
    @Expose
    private String mOrderId;
    @SerializedName("Sku")
    @Expose
    private String mSku;

    @SerializedName("Market")
    @Expose
    private String market;


    /**
     * This is a primitive long, so an unset time is sent as 0 rather than left out.
     */
    @SerializedName("PurchaseTime")
    @Expose
    private long mPurchaseTime;

    @SerializedName("Token")
    @Expose
    private String mToken;

    /**
     * It starts as an empty string so that Gson, which skips null fields by default, still sends
     * the key when no tower is set; the next two fields work the same way.
     */
    @SerializedName("TowerID")
    @Expose
    private String TowerID = "";

    /**
     * The value goes out under the key UnitNum, not under this field's name.
     */
    @SerializedName("UnitNum")
    @Expose
    private String Unitcnt = "";

    @SerializedName("UserNumber")
    @Expose
    private String Usermobile = "";

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getmSku() {
        return mSku;
    }

    public void setmSku(String mSku) {
        this.mSku = mSku;
    }

    public long getmPurchaseTime() {
        return mPurchaseTime;
    }

    public void setmPurchaseTime(long mPurchaseTime) {
        this.mPurchaseTime = mPurchaseTime;
    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }

    public String getUnitcnt() {
        return Unitcnt;
    }

    public void setUnitcnt(String unitcnt) {
        Unitcnt = unitcnt;
    }

    public String getUsermobile() {
        return Usermobile;
    }

    public void setUsermobile(String usermobile) {
        Usermobile = usermobile;
    }
}
