/*
 * Serializable bean for one quota detail entry: the changed amount, change time, type code with
 * its description, available balance and serial number, read and written through plain getters and
 * setters.
 */
package com.rensarix.fino.user.entity;

import java.io.Serializable;

public class QuotaDetailListResp implements Serializable {
    /**
     * Amounts are kept as strings, so no arithmetic or rounding happens here.
     */
    private String available_amount     ;
    private String operate_amount       ;  //  操作发生金额
    /**
     * Stored as a long; its unit and epoch are not set by this class.
     */
    private long operate_time       ;  //  额度变动时间
    /**
     * The text for this code is held separately in operate_type_desc, and nothing here keeps the
     * two matched.
     */
    private int operate_type         ;
    private String operate_type_desc    ;
    private String serial_number     ;

    public String getAvailable_amount() {
        return available_amount;
    }

    public String getOperate_amount() {
        return operate_amount;
    }

    public long getOperate_time() {
        return operate_time;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public String getOperate_type_desc() {
        return operate_type_desc;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setAvailable_amount(String available_amount) {
        this.available_amount = available_amount;
    }

    public void setOperate_amount(String operate_amount) {
        this.operate_amount = operate_amount;
    }

    public void setOperate_time(long operate_time) {
        this.operate_time = operate_time;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public void setOperate_type_desc(String operate_type_desc) {
        this.operate_type_desc = operate_type_desc;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }
}
