/*
 * A plain holder for one entry. Each value is a private field written by its setter and, for all
 * but turnoverDate, read back by its getter, with no check or conversion, so whatever a setter
 * receives, null included, is what the getter returns. Ids, amounts, dates and the settled flag
 * are kept as text; remain and isShow are ints, and open and checked are booleans.
 */
package com.cyviza.apartment.model;

/**
 * An expense or income as its list shows it, with up to two image addresses; open and checked are the row's own state.
 */
public class ModelExpenseIncomeData {
    /**
     * Every id is text, so callers compare ids with equals rather than ==.
     */
    private String expIncID;
    private String subjectID;
    private String subID;
    private String title;
    private String subTitle;
    private String color;
    private String role;
    private String howTo;
    private String who;
    private String comment;
    /**
     * Both amounts are plain text that nothing here parses or checks, so any sum or comparison
     * must parse them first.
     */
    private String expensePrice;
    private String incomePrice;
    private String createDate;
    /**
     * The settled state is text rather than a boolean, so callers test its string value, and it is
     * null until setIsSettled runs.
     */
    private String isSettled;
    private String settleDate;
    private String turnoverDate;
    /**
     * As an int, remain reads 0 until setRemain is called, and that cannot be told apart from a
     * real zero.
     */
    private int remain;
    /**
     * This flag is also an int and reads 0 until it is set.
     */
    private int isShow;
    /**
     * Each image address is null until set, so an entry with one picture or none leaves one or
     * both of these null.
     */
    private String imageUrl1;
    private String imageUrl2;
    /**
     * Both start false, so a new entry is closed and unchecked until its setters change that;
     * nothing here ties the two together.
     */
    private boolean open;
    private boolean checked;

    public String getExpIncID() {
        return expIncID;
    }

    public void setExpIncID(String expIncID) {
        this.expIncID = expIncID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getHowTo() {
        return howTo;
    }

    public void setHowTo(String howTo) {
        this.howTo = howTo;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExpensePrice() {
        return expensePrice;
    }

    public void setExpensePrice(String expensePrice) {
        this.expensePrice = expensePrice;
    }

    public String getIncomePrice() {
        return incomePrice;
    }

    public void setIncomePrice(String incomePrice) {
        this.incomePrice = incomePrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(String isSettled) {
        this.isSettled = isSettled;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setTurnoverDate(String turnoverDate) {
        this.turnoverDate = turnoverDate;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
