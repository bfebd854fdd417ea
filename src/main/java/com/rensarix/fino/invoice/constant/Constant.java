/*
 * Collects the string values the invoice module shares: two-digit code strings, upper-case key
 * strings, invoice type names, check-state and status names, and mode names, plus one static
 * SelectInvoiceInfo object. The class has no methods, so other code reads the fields directly. Any
 * comparison against these values depends on the exact spelling and case written here.
 */
package com.rensarix.fino.invoice.constant;

import com.rensarix.fino.invoice.model.SelectInvoiceInfo;

public class Constant {
    public static final String moduleName = "invoice";

    /**
     * The codes are stored as strings so their leading zeros survive; parsed as integers, "08" and
     * "01" would become 8 and 1 and no longer match their text form.
     */
    public static final String invoiceCode14 = "14";
    public static final String invoiceCode15 = "15";
    public static final String invoiceCode08 = "08";
    public static final String invoiceCode11 = "11";
    public static final String invoiceCode10 = "10";
    public static final String invoiceCode01 = "01";
    public static final String invoiceCode04 = "04";
    public static final String invoiceCode02 = "02";
    public static final String invoiceCode03 = "03";

    /**
     * The key strings differ from one another, but normalKey holds the same text as normalStatus
     * below, so a plain string compare cannot tell a key from that status.
     */
    public static final String enterTypeKey = "ENTER_TYPE";
    public static final String invoiceInfoKey = "INVOICE_INFO";
    public static final String inputInvoiceKey = "INPUT_INVOICE";
    public static final String codeVerifyKey = "CODE_VERIFY";
    public static final String ocrListKey = "OCR_LIST";
    public static final String retryEditKey = "RETRY_EDIT";
    public static final String retryEditDetailKey = "RETRY_EDIT_DETAIL";
    public static final String normalKey = "NORMAL";
    public static final String doingKey = "DOING";
    public static final String finishKey = "FINISH";
    public static final String noneKey = "NONE";
    public static final String sharingKey = "SHARING";
    public static final String waitReceiveKey = "WAIT_RECEIVE";

    /**
     * One instance is created when the class loads and is shared by every caller; the field is
     * static and not final, so replacing or mutating it changes what all other readers see.
     */
    public static SelectInvoiceInfo selectInvoiceInfo = new SelectInvoiceInfo();

    /**
     * 发票类型
     */
    public static String generalType = "GENERAL";
    /**
     * Unlike the final fields above, these type fields are not final and so are not compile-time
     * constants; an assignment anywhere changes the value for every later reader.
     */
    public static String electronicType = "ELECTRONIC";
    public static String electronicSpecialType = "ELECTRONIC_SPECIAL";
    public static String specialType = "SPECIAL";
    public static String tollType = "TOLL";
    public static String ticketType = "TICKET";
    public static String secondHandCarType = "SECOND_HAND_CAR";
    public static String motorVehicleType = "MOTOR_VEHICLE";
    public static String trainType = "TRAIN";
    public static String roadTollType = "ROAD_TOLL";
    public static String machineType = "MACHINE";
    public static String fixedType = "FIXED";
    public static String taxiType = "TAXI";
    public static String airType = "AIR";
    public static String busType = "BUS";
    public static String smallType = "SMALL";
    public static String bcType = "BC";
    public static String electronicTrainType = "ELECTRONIC_TRAIN";
    public static String electronicAirType = "ELECTRONIC_AIR";



    public static String vatPaperSpecialType = "VAT_PAPER_SPECIAL";
    public static String vatPaperGeneralType = "VAT_PAPER_GENERAL";
    public static String otherType = "OTHER";
    public static String vatElectronicSpecialType = "VAT_ELECTRONIC_SPECIAL";
    public static String vatElectronicType = "VAT_ELECTRONIC";
    public static String vatType = "VAT";
    public static String itineraryType = "ITINERARY";
    public static String shipType = "SHIP";
    public static String areaType = "AREA";
    public static String internationalType = "INTERNATIONAL";
    public static String allElectronicType = "ALL_ELECTRONIC";
    public static String unknownType = "UNKNOWN";


    /**
     * notType and notStatus both hold "NOT", so a stored value alone does not show which of the
     * two groups it was taken from.
     */
    public static String notType = "NOT";
    public static String toBeConfirmedType = "TO_BE_CONFIRMED";
    public static String checkFailType = "CHECK_FAIL";
    public static String discernFailType = "DISCERN_FAIL";

    public static String submittedType = "SUBMITTED";
    public static String unsubmittedType = "UNSUBMITTED";


    public static String normalStatus = "NORMAL";
    public static String stopStatus = "STOP";
    public static String warnStatus = "WARN";
    public static String cancelStatus = "CANCEL";
    public static String outOfControlStatus = "OUT_OF_CONTROL";
    public static String creditNoteStatus = "CREDIT_NOTE";
    /**
     * 异常状态
     */
    public static String anomalyStatus = "ANOMALY";
    public static String notStatus = "NOT";


    public static String ocrType = "OCR";
    public static String checkType = "CHECK";

    public static String allType = "ALL";

}
