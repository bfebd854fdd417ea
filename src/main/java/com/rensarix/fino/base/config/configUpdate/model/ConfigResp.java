package com.rensarix.fino.base.config.configUpdate.model;

import java.io.Serializable;

/** One entry of a config-update answer: type, the server's version and where to download it. */
public class ConfigResp implements Serializable {
    private int type;
    private String version;
    private String url;

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
