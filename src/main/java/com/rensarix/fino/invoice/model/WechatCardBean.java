/*
 * Carries the app id, card id and encrypted code for a WeChat card as a Serializable bean with
 * plain getters and setters.
 */
package com.rensarix.fino.invoice.model;

import java.io.Serializable;

public class WechatCardBean implements Serializable {

    /**
     * app_id : YOUR_APP_ID
     * card_id : YOUR_CARD_ID
     * encrypt_code : YOUR_ENCRYPT_CODE
     */

    private String app_id;
    /**
     * The field names use snake_case, so the accessor names keep the underscore too, as in
     * getCard_id and setEncrypt_code.
     */
    private String card_id;
    private String encrypt_code;

    public String getApp_id() {
        return app_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getEncrypt_code() {
        return encrypt_code;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setEncrypt_code(String encrypt_code) {
        this.encrypt_code = encrypt_code;
    }
}
