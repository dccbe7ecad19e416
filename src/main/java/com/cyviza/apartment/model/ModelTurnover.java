/*
 * Holds one turnover row as thirty String fields plus an isOpen flag, all set and read through
 * accessors. Most getters return the stored value as is, but ChargeTitle, catTitle, MalekName,
 * SakenName and Role read back as an empty string when null, and SettlementType reads back as "-1"
 * when null, so callers of those six getters never see null. Prices, amounts and dates stay text,
 * and no field is derived from another.
 */
package com.cyviza.apartment.model;

public class ModelTurnover {
    /**
     * Setters store null as readily as text; the substitution happens only in the getters that
     * test for null, so the field itself can still hold null. InPrice and OutPrice are separate
     * fields with no balance computed between them, and RemainAmount is stored as given rather
     * than calculated.
     */
    private String TurnoverID, SuiteID, suiteTitle, Image, Image2, Comment, TransactionID, OperationType, CreateDate,
            SettlementType, ParentID, AccountID, CashDeskID, description, Title, opType, why, ChargeTitle,
            SettleDate, catTitle, InPrice, OutPrice, FullName, MalekName, SakenName, RemainAmount, Role,
            TransactionType, Fine, PayerName;
    /**
     * isOpen starts false and changes only through setOpen; it is a plain boolean unrelated to any
     * String field.
     */
    private boolean isOpen;

    public String getChargeTitle() {
        // Returns "" for a null ChargeTitle so callers can concatenate it or test its length
        // without a null check; a value that was set is returned unchanged.
        return ChargeTitle == null ? "" : ChargeTitle;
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

    public String getSuiteTitle() {
        return suiteTitle;
    }

    public void setSuiteTitle(String suiteTitle) {
        this.suiteTitle = suiteTitle;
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
        // A null SettlementType reads back as "-1", so an unset field and one explicitly set to
        // "-1" look the same through this getter. Any other value, including "", is returned
        // unchanged.
        return SettlementType == null ? "-1" : SettlementType;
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
        return catTitle == null ? "" : catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getMalekName() {
        // MalekName and SakenName each fall back to "" on their own, so one being null does not
        // affect what the other returns.
        return MalekName == null ? "" : MalekName;
    }

    public void setMalekName(String malekName) {
        MalekName = malekName;
    }

    public String getSakenName() {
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
        // Role also falls back to "" when null, so calling equals on the result cannot throw for
        // an unset role.
        return Role == null ? "" : Role;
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

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getFine() {
        // Fine and PayerName have no fallback and return null when unset.
        return Fine;
    }

    public void setFine(String fine) {
        Fine = fine;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getImage2() {
        // Image2 is independent of Image, so setting one leaves the other as it was.
        return Image2;
    }

    public void setImage2(String image2) {
        Image2 = image2;
    }
}
