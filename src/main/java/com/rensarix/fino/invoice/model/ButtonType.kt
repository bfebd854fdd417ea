/*
 * Enum of button kinds, each pairing a type key and display text with background drawable and text
 * color resources.
 */
package com.rensarix.fino.invoice.model

import com.rensarix.fino.invoice.R

/**
 * textIcon defaults to 0, meaning no icon resource; only DELETE and MORE_BTN pass one.
 */
enum class ButtonType(
    var type: String,
    var txt: String,
    var bgResId: Int,
    var textColorResId: Int,
    var textIcon: Int = 0
) {
    SAVE("SAVE", "保存", R.drawable.bg_btn_solid, R.color.white),
    ADD_BILL("ADD_BILL", "发起报销", R.drawable.bg_btn_solid, R.color.white),
    DELETE("DELETE", "删除", R.drawable.bg_btn_gray, R.color.txt_color_main, R.mipmap.icon_piaojia_shanchu),
    LABEL("LABEL", "标签", R.drawable.bg_btn_gray, R.color.txt_color_main),
    LABEL_LIST("LABEL_LIST", "标注", R.drawable.bg_btn_gray, R.color.txt_color_main),
    INVOICE_CORRECT("INVOICE_CORRECT", "重验", R.drawable.bg_btn_gray, R.color.txt_color_main),
    CONFIRMED("CONFIRMED", "确定", R.drawable.bg_btn_solid, R.color.white),
    /**
     * Its txt repeats the type key instead of holding a label text.
     */
    MORE_BTN("MORE_BTN", "MORE_BTN", R.drawable.bg_btn_gray, R.color.txt_color_main, R.mipmap.icons_more),
}
