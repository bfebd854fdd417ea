/*
 * Enumerates home component column layouts, each mapped to the integer code held in value.
 */
package com.rensarix.fino.appMain.index_shop

enum class HomeComponentLayoutType(val value:Int){
    HOME_LAYOUT_TYPE_SINGLE(1),//单列
    HOME_LAYOUT_TYPE_DOUBLE(2),//两列
    HOME_LAYOUT_TYPE_TRIPLE(999),//三列
    HOME_LAYOUT_TYPE_QUADRUPLE(4),//四列
    HOME_LAYOUT_TYPE_QUINTUPLE(5),//五列
}
