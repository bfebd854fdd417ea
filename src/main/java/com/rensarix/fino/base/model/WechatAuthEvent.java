/*
 * Event object carrying one public, mutable code string.
 */
package com.rensarix.fino.base.model;

public class WechatAuthEvent {
    public String code;

    public WechatAuthEvent(String code) {
        this.code = code;
    }
}
