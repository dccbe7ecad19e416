/*
 * Keeps shared codes in one place so screens, adapters and requests compare against the same
 * values. Some codes are Strings and others ints, so the String ones must be compared with equals
 * and the int ones with ==. Several separate names share one value, so a bare value cannot show
 * which group it came from.
 */
package com.cyviza.apartment.helper;

public class Enums {
    public static final String ENUM_TRANSACTION_IMAGE_TYPE_EXPENSE = "1";
    public static final int ENUM_Create_Unit_OutRange = 3;
    public static final int ENUM_STATUS_ERROR = 0;
    public static final int ENUM_STATUS_SUCCESSFUL = 1;
    public static final String ISSUER = "API_KEY";
    public static final int ENUM_ROLE_SAKEN = 1;
    public static final int ENUM_ROLE_MALEK = 2;
    public static final int ENUM_ROLE_BOTH_SAKEN_MALEK = 3;
    public static final String ENUM_EXPENSE = "2";
    public static final int SpotLightPostDelayed = 50;
    public static final int TOKEN_EXPIRED = 200;
    /**
     * The two request codes differ, so a shared result callback can tell which request returned.
     */
    public static final int ENUM_REQUEST_CODE_NUMBER_SAKEN = 450;
    public static final int ENUM_REQUEST_CODE_NUMBER_MALEK = 550;
    public static final int ENUM_OPERATION_TYPE_INCOME = 1;
    public static final int ENUM_OPERATION_TYPE_EXPENSE = 2;
    public static final String AUD = "panel.residence-portal.example";

    public static final int ENUM_DATE_PICKER_TYPE_MANAGER_INVOICE = 1;
    public static final int ENUM_DATE_PICKER_TYPE_RESIDENT_INVOICE = 2;
    public static final int ENUM_DATE_PICKER_TYPE_TURNOVER = 3;
    public static final int ENUM_DIALOG_STEP1 = 1;
    public static final int ENUM_DIALOG_STEP2 = 2;
    public static final String ENUM_OUR_SERVICE_HOME = "1";
    public static final String ENUM_OUR_SERVICE_INSURANCE = "2";
    public static final String ENUM_OUR_SERVICE_CONSULTING = "3";
    /**
     * These four names share the value "1", and the three NOT names below share "0"; each belongs
     * to its own field, since the value alone does not say which.
     */
    public static final String ENUM_VOTE_IN_PROGRESS = "1";
    public static final String ENUM_VOTE_IS_CHANGEABLE = "1";
    public static final String ENUM_VOTE_HAS_COMMENT = "1";
    public static final String ENUM_VOTE_IS_PARTICIPATED = "1";
    public static final String ENUM_VOTE_ENDED = "2";
    public static final String ENUM_VOTE_NOT_PARTICIPATED = "0";
    public static final String ENUM_VOTE_NOT_CHANGEABLE = "0";
    public static final String ENUM_VOTE_DONT_HAVE_COMMENT = "0";
    public static final String ENUM_TRANSFER_IN = "4";
    public static final String ENUM_TRANSFER_OUT = "5";
    public static final String ENUM_TRANSACTION_IMAGE_TYPE_TURNOVER = "2";
    public static final String ENUM_TRANSACTION_IMAGE_TYPE_BILL = "3";
    /**
     * These codes include the brackets and the sign, so a match needs the exact text, such as
     * "[-1]" and not "-1".
     */
    public static final String ENUM_EXPENSE_HOW_ALL_SUITES = "[-1]";
    public static final String ENUM_EXPENSE_HOW_FULL_SUITES = "[-2]";
    public static final String ENUM_EXPENSE_HOW_EMPTY_SUITES = "[0]";
    /**
     * Payment types run from 0 to 4 with no gaps, one value per name.
     */
    public static final int ENUM_payment_Type_Charge = 0;
    public static final int ENUM_payment_Type_Bill = 1;
    public static final int ENUM_payment_Type_Contract = 2;
    public static final int ENUM_payment_Type_ContractExtend = 3;
    public static final int ENUM_payment_Type_BatchBill = 4;
    /**
     * NOT_SELECTED is 0, beside the five HOW_TO values 1 to 5, so a check for 0 tells whether any
     * of them was picked.
     */
    public static final int ENUM_EXPENSE_NOT_SELECTED = 0;
    public static final int ENUM_EXPENSE_HOW_TO_EQUAL = 1;
    public static final int ENUM_EXPENSE_HOW_TO_ACCORDING_TO_NUMBER_OF_PEOPLE = 2;
    public static final int ENUM_EXPENSE_HOW_TO_ACCORDING_TO_NUMBER_OF_PARKING = 3;
    public static final int ENUM_EXPENSE_HOW_TO_ACCORDING_TO_AREA = 4;
    public static final int ENUM_EXPENSE_HOW_TO_ACCORDING_TO_CUSTOM_PRICE = 5;
    public static final int ENUM_EXPENSE_FIXED_MONTHLY = 1;
    public static final int ENUM_EXPENSE_FIXED_DEFOULT = 2;
    public static final int ENUM_EXPENSE_FIXED_EXPENSE = 3;
    public static final String ENUM_INCOME = "3";
    /**
     * Invoice states use 0 and negative values, declared in the order -1, 0, -2, so a test such as
     * value < 0 takes in NOT_SETTLEMENT and WITHOUT_SETTLEMENT but not NOT_COMPELETE_SETTLEMENT.
     */
    public static final int ENUM_INVOICE_NOT_SETTLEMENT = -1;
    public static final int ENUM_INVOICE_NOT_COMPELETE_SETTLEMENT = 0;
    public static final int ENUM_INVOICE_WITHOUT_SETTLEMENT = -2;
    public static final int ENUM_SETTLEMENT_TYPE_ONLINE = 1;
    public static final int ENUM_SETTLEMENT_TYPE_MANUAL = 2;
    public static final int ENUM_SETTLEMENT_TYPE_CREDIT = 3;
    public static final int ENUM_VOTE_SINGLE_CHOICE = 1;
    public static final int ENUM_VOTE_MULTIPLE_CHOICE = 2;

    /**
     * The two permission codes differ, so a permission result can be matched to camera or gallery.
     */
    public static final int CAMERA_PERMISION = 1001;
    public static final int GALLERY_PERMISION = 1002;
    public static final int ENUM_Message_TYPE_NOTIFICATION = 1;
    public static final int ENUM_MESSAGE_TYPE_VOTE = 2;
    public static final int ENUM_MESSAGE_BY_ADMIN = 1;
    public static final int ENUM_MESSAGE_BY_SYSTEM = 2;
    public static final int ENUM_MESSAGE_BY_APARTEMANA = 3;
    public static final int ENUM_Create_Unit_Trial_END = 2;
    public static final int ENUM_ADAPTER_DETAIL_VIEW_TYPE_TARGET = 1;
    public static final int ENUM_ADAPTER_DETAIL_VIEW_TYPE_CENTER = 2;
    public static final int ENUM_NOTIFICATION_POPUP_FRAGMENT = 2;
    public static final int ENUM_CONTRACT_TYPE_HAS_CONTRACT = 1;
    public static final int ENUM_CONTRACT_TYPE_ADD_SUITE = 2;

}
