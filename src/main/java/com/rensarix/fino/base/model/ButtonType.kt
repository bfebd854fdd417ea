/*
 * Defines a fixed set of action buttons. Each button carries an identifier string, its label text,
 * a background drawable, a text colour resource and an optional icon. Solid backgrounds always
 * pair with white text, and gray backgrounds with txt_color_main.
 */
package com.rensarix.fino.base.model

import com.rensarix.fino.base.R

/**
 * All properties are var, and enum constants are single shared instances, so changing a property
 * at runtime changes it for every user. textIcon defaults to 0 when a constant passes no icon.
 */
enum class ButtonType(
    var type: String,
    var txt: String,
    var bgResId: Int,
    var textColorResId: Int,
    var textIcon: Int = 0
) {

    SAVE(
        "SAVE",
        "保存",
        R.drawable.bg_btn_solid,
        R.color.white
    ),

    ADD_BILL(
        "ADD_BILL",
        "去报销",
        R.drawable.bg_btn_solid,
        R.color.white
    ),

    DELETE(
        "DELETE",
        "删除",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_piaojia_shanchu
    ),

    LABEL_LIST(
        "LABEL_LIST",
        "标签",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_piaojia_pizhu
    ),

    INVOICE_CORRECT(
        "INVOICE_CORRECT",
        "重验",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main
    ),

    CONFIRMED(
        "CONFIRMED",
        "确定",
        R.drawable.bg_btn_solid,
        R.color.white
    ),

    INVOICE_SHARE(
        "INVOICE_SHARE",
        "分享",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_piaojia_fenxiang
    ),

    INVOICE_EXPORT(
        "INVOICE_EXPORT",
        "导出",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_piaojia_daochu
    ),

    INVOICE_SHARE_RECEIVE(
        "INVOICE_SHARE_RECEIVE",
        "领取发票",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main
    ),

    INVOICE_SHARE_REFUND(
        "INVOICE_SHARE_REFUND",
        "退回",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main
    ),

    INVOICE_SHARE_CANCEL(
        "INVOICE_SHARE_CANCEL",
        "取消分享",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main
    ),


    BILL_DETAIL(
        "BILL_DETAIL",
        "查看单据",
        R.drawable.bg_btn_solid,
        R.color.white
    ),


    INVOICE_EDIT(
        "INVOICE_EDIT",
        "编辑",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_invoice_edit
    ),

    /**
     * Reuses the same icon as INVOICE_EDIT.
     */
    INVOICE_AGAIN_CHECK(
        "INVOICE_AGAIN_CHECK",
        "重新查验",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icon_invoice_edit
    ),

    /**
     * Its label text is just its identifier, not display text.
     */
    MORE_BTN(
        "MORE_BTN",
        "MORE_BTN",
        R.drawable.bg_btn_gray,
        R.color.txt_color_main,
        R.mipmap.icons_more
    )

}
