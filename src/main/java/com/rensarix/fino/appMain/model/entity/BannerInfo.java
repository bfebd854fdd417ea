/*
 * Serializable banner entry holding an image address, a jump target and the jump type as plain
 * strings, stored and returned unchanged, each null until set.
 */
package com.rensarix.fino.appMain.model.entity;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String attachment;//图片地址
    private String detail;//跳转地址
    private String detail_type;//跳转类型

    public String getAttachment() {
        return attachment;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_type() {
        return detail_type;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }
}
