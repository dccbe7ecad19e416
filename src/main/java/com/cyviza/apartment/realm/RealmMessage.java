/*
 * Stores one message as a Realm row keyed by MessageID. The key, Link and Title are declared after
 * the accessors; Java allows fields anywhere in a class body, so the getters above still reach
 * them.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmMessage extends RealmObject {
    private String Message;
    private String SendDate;
    private String file;
    private String MessageBy;
    /**
     * A boxed Boolean lets the column hold null, so getShow may return null, and unboxing that
     * into a boolean throws NullPointerException.
     */
    private Boolean isShow;
    private String TowerID;
    /**
     * isDeleted is a String rather than a flag, so callers must compare its text instead of
     * testing it as true or false.
     */
    private String isDeleted;

    public int getMessageID() {
        return MessageID;
    }

    public void setMessageID(int messageID) {
        MessageID = messageID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getMessageBy() {
        return MessageBy;
    }

    public void setMessageBy(String messageBy) {
        MessageBy = messageBy;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * An unset MessageID defaults to 0, so messages saved without an assigned ID share the same
     * key.
     */
    @PrimaryKey
    private int MessageID;
    private String Link;
    private String Title;

    /**
     * Realm needs this no-argument constructor to build instances from stored rows.
     */
    public RealmMessage() {
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
