/*
 * Carries one suite's row as public fields that callers set and read directly. The class does no
 * copying, checking or converting, so similar fields such as ownerPrice, malekPrice and
 * primaryAmount stay independent, and a reader must use the field its writer filled. Every field
 * starts null except index, which starts at zero.
 */
package model;

/**
 * One suite's row of an invoice or charge: suite, floor, area, counts, shares and each side's amount, note and settle status.
 */
public class InvoiceItem2 {
    /**
     * Nothing here makes suiteId, suiteName and suiteTitle agree; each is set on its own.
     */
    public String suiteId;
    public String suiteName;
    public String suiteTitle;
    public String name;
    public String userName;
    public String ownerName;
    public String malekName;
    public String sakenName;
    public String floor;
    public String area;
    public String parking;
    public String parkingCount;
    public String personCount;
    public String persons;
    public String residentsValue;
    public String shareValue;
    public String chargeId;
    public String chargeTitle;
    public String expenseTitle;
    public String incomeTitle;
    public String detail;
    public String note;
    public String malekNote;
    public String sakenNote;
    public String paidState;
    public String ownerRecordId;
    public String residentRecordId;
    /**
     * Amounts are text, so any sum or comparison needs the caller to parse them first.
     */
    public String ownerPrice;
    public String residentPrice;
    public String totalPrice;
    public String malekAmount;
    public String sakenAmount;
    public String malekStatus;
    public String primaryAmount;
    public String secondaryAmount;
    public String primaryBalance;
    public String secondaryBalance;
    public String sakenStatus;
    public String logoCode;
    public String floorNumber;
    public String areaSize;
    public String ownerShare;
    public String residentAmount;
    public String subjectId;
    public String primaryNote;
    public String secondaryNote;

    public String sakenSettle;
    /**
     * index is the only numeric field of the class.
     */
    public int index;
    public String title;
    public String malekSettle;
    public String chargeSuiteId;
    public String sakenPrice;
    public String malekPrice;
    /**
     * Five String fields in one declaration; each is separate and starts null.
     */
    public String date, period, issueDate, dueDate, type;

    /**
     * These four getters return their fields as stored, with no default for null.
     */
    public String getMalekStatus() {
        return malekStatus;
    }

    public String getSakenStatus() {
        return sakenStatus;
    }

    public String getPrimaryBalance() {
        return primaryBalance;
    }

    public String getSecondaryBalance() {
        return secondaryBalance;
    }
}
