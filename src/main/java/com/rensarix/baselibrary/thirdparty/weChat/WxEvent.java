/*
 * Carries the outcome of a WeChat callback as a Serializable value. It holds one of the TYPE_
 * constants for login, share, pay or invoice, an error code, and an optional string. Only the
 * three-argument constructor or setCodeStr fills that string. Every field stays mutable through
 * its setter after construction.
 */
package com.rensarix.baselibrary.thirdparty.weChat;

import java.io.Serializable;

public class WxEvent implements Serializable {
    public static final int TYPE_WECHAT_LOGIN = 1001;
    public static final int TYPE_WECHAT_SHARE = 1002;
    public static final int TYPE_WECHAT_PAY = 1003;
    public static final int TYPE_WECHAT_INVOICE = 1004;

    private int type = 0;
    private int errCode;
    private String codeStr;

    public WxEvent(int type, int jsonErrCode) {
        this.type = type;
        this.errCode = jsonErrCode;
    }

    public WxEvent(int type, int jsonErrCode, String codeStr) {
        this.type = type;
        this.errCode = jsonErrCode;
        this.codeStr = codeStr;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
