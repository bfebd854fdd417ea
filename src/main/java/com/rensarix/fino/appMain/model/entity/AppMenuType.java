/*
 * Enumerates the four tabbar menu types, each carrying a fixed string value that getValue returns
 * unchanged.
 */
package com.rensarix.fino.appMain.model.entity;

import org.jetbrains.annotations.NotNull;

/**
 * Desc: app菜单类型 tabbar
 */
public enum AppMenuType {
    HOME_TABBAR("homeTabbar"),
    FINANCE_TABBAR("financeTabbar"),
    WORKBENCH_TABBAR("workbenchTabbar"),
    MIME_TABBAR("mimeTabbar");

    /**
     * Set once by the constructor from the constant's declaration and never reassigned.
     */
    @NotNull
    private final String value;

    AppMenuType(String value) {
        this.value = value;
    }

    public final @NotNull String getValue() {
        return value;
    }
}
