/*
 * Enumerates shop component kinds, each carrying the integer code held in value.
 */
package com.rensarix.fino.appMain.index_shop

enum class ShopComponentType(val value: Int){
    COMPONENT_TYPE_GOODS(1),//商品组件具体商品推荐
    COMPONENT_TYPE_SHOP_BANNER(2),
    COMPONENT_TYPE_GOODS_RECOMMEND(3),//商品组件具体商品推荐
}
