package model;

/**
 * One line of a charge invoice: the subject it is for, the amounts, how it is divided and its
 * attached images.
 */
public class InvoiceItem {
    public String detailId;
    public String name;
    public String price;
    public String total;
    public String share;
    public String comment;
    public String calcType;
    public String sideType;
    public String colorHex;
    public String imageUrl;
    public String secondImageUrl;
    public String imageListString;
    public String imageListText;
    // The unpaid charge a transfer settles (CallbackHandler kind 20)
    public String chargeSuiteId;
    public String showDate;
    public String title;
    public String invoiceRemain;
    public int fine;
}
