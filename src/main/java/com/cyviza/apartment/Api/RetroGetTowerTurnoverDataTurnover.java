/*
 * Represents one turnover row inside RetroGetTowerTurnoverData's list, filled by Gson from the
 * JSON keys given in each @SerializedName. Every value is a String, including amounts such as
 * InPrice, OutPrice and RemainAmount. The two name getters turn null into an empty string, and the
 * other accessors pass values through unchanged. Several fields bind to keys that differ from
 * their names, so the annotation, not the field, decides what a getter returns.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetTowerTurnoverDataTurnover {

    @SerializedName("TurnoverID")
    private String TurnoverID ;

    @SerializedName("SuiteID")
    private String SuiteID ;

    @SerializedName("ParentID")
    private String ParentID ;

    @SerializedName("TransactionID")
    private String TransactionID ;

    @SerializedName("SettlementType")
    private String SettlementType ;

    @SerializedName("OperationType")
    private String OperationType ;

    @SerializedName("SakenName")
    private String SakenName ;

    @SerializedName("MalekName")
    private String MalekName ;

    @SerializedName("AccountID")
    private String AccountID ;

    @SerializedName("PayerName")
    private String PayerName ;

    @SerializedName("CreateDate")
    private String CreateDate ;

    /**
     * The JSON key TurnoverDate lands in SettleDate, so getSettleDate and setSettleDate read and
     * write the turnover date. There is no field named TurnoverDate.
     */
    @SerializedName("TurnoverDate")
    private String SettleDate ;

    @SerializedName("FullName")
    private String FullName ;

    @SerializedName("CashDeskID")
    private String CashDeskID ;

    @SerializedName("catTitle")
    private String catTitle ;

    @SerializedName("ChargeTitle")
    private String ChargeTitle ;

    /**
     * Bound to the lower-case key title, unlike the capitalised keys around it, so a payload that
     * sends Title would leave this field null.
     */
    @SerializedName("title")
    private String Title ;

    /**
     * Filled from the key stitle. The class has a getter but no setter for it, so this value can
     * only be set through deserialization.
     */
    @SerializedName("stitle")
    private String suiteTitle ;

    @SerializedName("RemainAmount")
    private String RemainAmount ;

    @SerializedName("why")
    private String why ;

    @SerializedName("opType")
    private String opType ;

    @SerializedName("Comment")
    private String Comment ;

    @SerializedName("description")
    private String description ;

    /**
     * InPrice and OutPrice stay as the server's strings, so totals or comparisons need parsing
     * first, and either may be null when its key is missing.
     */
    @SerializedName("InPrice")
    private String InPrice ;

    @SerializedName("OutPrice")
    private String OutPrice ;

    /**
     * Image and Image2 are stored exactly as received, with no check on their format, and are null
     * when the row has no such key.
     */
    @SerializedName("Image")
    private String Image ;

    @SerializedName("Image2")
    private String Image2 ;

    @SerializedName("Role")
    private String Role ;

    /**
     * The key trtype feeds TransactionType, which is a separate value from TransactionID,
     * OperationType and opType above.
     */
    @SerializedName("trtype")
    private String TransactionType ;
    

    public String getChargeTitle() {
        return ChargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        ChargeTitle = chargeTitle;
    }

    public String getInPrice() {
        return InPrice;
    }

    public void setInPrice(String inPrice) {
        InPrice = inPrice;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTurnoverID() {
        return TurnoverID;
    }

    public void setTurnoverID(String turnoverID) {
        TurnoverID = turnoverID;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getOperationType() {
        return OperationType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    public String getSettlementType() {
        return SettlementType;
    }

    public void setSettlementType(String settlementType) {
        SettlementType = settlementType;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getSettleDate() {
        return SettleDate;
    }

    public void setSettleDate(String settleDate) {
        SettleDate = settleDate;
    }

    public String getCashDeskID() {
        return CashDeskID;
    }

    public void setCashDeskID(String cashDeskID) {
        CashDeskID = cashDeskID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getMalekName() {
        // Returns an empty string instead of null, so callers can concatenate or display the name
        // directly. For example, a row with no MalekName key yields "".
        return MalekName == null ? "" : MalekName;
    }

    public void setMalekName(String malekName) {
        MalekName = malekName;
    }

    public String getSakenName() {
        // Applies the same null-to-empty rule as getMalekName. The setter still stores null as
        // given, and the substitution happens only on read.
        return SakenName == null ? "" : SakenName;
    }

    public void setSakenName(String sakenName) {
        SakenName = sakenName;
    }

    public String getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        RemainAmount = remainAmount;
    }


    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getOutPrice() {
        return OutPrice;
    }

    public void setOutPrice(String outPrice) {
        OutPrice = outPrice;
    }

    public String getSuiteTitle() {
        return suiteTitle;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getImage2() {
        return Image2;
    }

    public void setImage2(String image2) {
        Image2 = image2;
    }
}
