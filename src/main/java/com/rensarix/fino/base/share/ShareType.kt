/*
 * Lists the share targets, each with the display title and icon resource used by the share grid.
 */
package com.rensarix.fino.base.share

import com.rensarix.fino.base.R

enum class ShareType(var title:String,var icon:Int) {
    WECHAT("微信",R.mipmap.fapiaofenxiang_weixin),
    QQ("QQ",R.mipmap.fapiaofenxiang_qq),
    DINGDIN("钉钉",R.mipmap.fapiaofenxiang_dingding),
    COPY_URL("复制链接",R.mipmap.fapiaofenxiang_lianjie)
    ;
}
