/*
 * Serializable holder of one version string, which LoadNoticeUtils loads from promt_notice.json.
 */
package com.rensarix.fino.base.config.entity;

import java.io.Serializable;

public class Notice implements Serializable {

    private String version;

    public String getVersion() {
        return version;
    }
}
