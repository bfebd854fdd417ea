package com.rensarix.fino.base.config.configUpdate.model;

import java.io.Serializable;

/** One entry of a config-update request: a config type and the version held locally. */
public class ConfigList implements Serializable {
    private int type;
    private String version;

    public ConfigList(int type, String version) {
        this.type = type;
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }
}
