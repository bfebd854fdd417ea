/*
 * Enumerates the document categories, each pairing a Chinese display title with a mipmap resource
 * id used as its icon.
 */
package com.rensarix.fino.flow.entity

import com.rensarix.fino.flow.R

/**
 * Both properties are var, so changing one constant's title or icon changes it for every user of
 * that constant.
 */
enum class DocumentType(var title: String, var icon: Int) {
    /**
     * 待我审批
     */
    TYPE_PENDING("待我审批", R.mipmap.icon_gongzuotai_daiwoshenpi),

    /**
     * 我已审批
     */
    TYPE_APPROVED("我已审批", R.mipmap.icon_gongzuotai_woyishenpi),

    /**
     * 抄送我的
     */
    TYPE_CC("抄送我的", R.mipmap.icon_gongzuotai_chaosongwode),

    /**
     * 我创建的
     */
    TYPE_INITIATED("我创建的", R.mipmap.icon_gongzuotai_wofaqide),

    /**
     * 待我录入
     */
    TYPE_ADDITION_INVOICE_WAIT("待我录入", R.mipmap.icon_gongzuotai_bulu),

}
