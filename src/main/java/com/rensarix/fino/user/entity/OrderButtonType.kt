/*
 * Order action buttons, each pairing a numeric code and a label with resources for its background
 * and text color.
 */
package com.rensarix.fino.user.entity

import com.rensarix.fino.user.R

/**
 * bgColor takes a drawable resource id, not a color.
 */
enum class OrderButtonType(var type: Int, var txt: String, var bgColor: Int, var txtColor: Int) {
    ORDER_PAY(1, "去支付", R.drawable.bg_btn_solid, R.color.white),
    ORDER_CANCEL(2, "取消订单", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
    ORDER_DELETE(3, "删除订单", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
    ORDER_EXPRESS(4, "查看物流", R.drawable.bg_btn_hollow_gray, R.color.txt_color_main),
    ORDER_CONFIRM(5, "确认收货", R.drawable.bg_btn_solid, R.color.white)
}
