/*
 * Holds a card id and encrypted code in camelCase fields, the same pair WechatCardBean keeps under
 * snake_case names; no code here converts between the two.
 */
package com.rensarix.fino.invoice.model.dto;

import com.rensarix.baselibrary.NoProguard;

/**
 * des      微信卡包一键放入
 */
public class WechatCardDTO implements NoProguard {
    /**
     * 卡券ID
     */
    private String cardId;
    private String encryptCode;

    public String getCardId() {
        return cardId;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }
}
