/*
 * Mutable pair of a name and an on/off flag with plain getters and setters; its only constructor
 * is private, so no code outside this class can create one.
 */
package com.rennoria.sdk.webviewdata;

/**
 * 标志是否开启
 */
public final class NamedFlag {
    private String name;
    private boolean enabled;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
