/*
 * A Realm object with only getters. Nothing here sets its values, so they are filled through Realm
 * by field name, and every value, amounts and dates included, is text.
 */
package db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One stored line of a suite's charge invoice. Queries find the lines by ChargeID and SuiteID.
 */
public class ChargeDetail extends RealmObject {
    /**
     * As the primary key, DetailID is unique in the store, so a second line with the same DetailID
     * cannot be stored beside the first.
     */
    @PrimaryKey
    private String DetailID;
    /**
     * Price and ShareAmount are text, so any arithmetic on them needs a parse.
     */
    private String Price;
    /**
     * Queries name fields as declared here, such as ChargeID and SuiteID, not by the getters' Id
     * spelling.
     */
    private String ChargeID;
    private String SuiteID;
    private String Description;
    private String SubjectTitle;
    private String ShareAmount;
    private String CreateDate;
    private String TowerID;
    private String UpdateDate;
    private String SecondImageUrl;
    private String ImageUrl;
    private String DivideType;

    public String getDetailId() {
        return DetailID;
    }

    public String getPrice() {
        return Price;
    }

    public String getChargeId() {
        return ChargeID;
    }

    public String getSuiteId() {
        return SuiteID;
    }

    public String getDescription() {
        return Description;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public String getShareAmount() {
        return ShareAmount;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getTowerId() {
        return TowerID;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public String getSecondImageUrl() {
        return SecondImageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getDivideType() {
        return DivideType;
    }
}
