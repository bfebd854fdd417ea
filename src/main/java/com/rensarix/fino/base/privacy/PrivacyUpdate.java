/*
 * Serializable holder for a privacy policy version and its notice type, which
 * PrivacyUtils.savePrivacyUpdate compares against the stored accepted version to decide whether to
 * record a pending notice.
 */
package com.rensarix.fino.base.privacy;

import java.io.Serializable;

public class PrivacyUpdate implements Serializable {

    /**
     * forcedNotice : 【0 不弹窗  1强制通知，阻断用户 2普通通知主页有红点】
     */

    private int forcedNotice;
    private int version;

    public int getForcedNotice() {
        return forcedNotice;
    }

    public int getVersion() {
        return version;
    }

    public void setForcedNotice(int forcedNotice) {
        this.forcedNotice = forcedNotice;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
