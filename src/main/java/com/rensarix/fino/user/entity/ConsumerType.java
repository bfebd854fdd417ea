/*
 * Lists the four attachment and invoice operations a consumer can perform.
 */
package com.rensarix.fino.user.entity;

public enum ConsumerType {
    VIEW_ATTACHMENT,    //查看附件
    UPLOAD_ATTACHMENT,
    VIEW_INVOICE,       //查看发票
    RELATE_INVOICE,     //关联发票
}
