/*
 * Pairs each tab bar constant with a camelCase string key held in value.
 */
package com.rensarix.fino.base.model

enum class AppMenuType(val value: String) {
    HOME_TABBAR("homeTabbar"),
    PURCHASE_TABBAR("purchaseTabbar"),
    FINANCE_TABBAR("financeTabbar"),
    WORKBENCH_TABBAR("workbenchTabbar"),
    MINE_TABBAR("mimeTabbar")
}
