/*
 * Lists nine ways to add an invoice in menu order, each pairing a mipmap icon resource id with a
 * Chinese display title that callers read through getIcon and getTitle.
 */
package com.rensarix.fino.invoice.ui.more;

import com.rensarix.fino.invoice.R;

/**
 * The ways to add an invoice ("收票工具"), each with its icon and title.
 */
public enum InvoiceAddType {

    TYPE_TAKEPIC(R.mipmap.icon_paizhaoxiangce, "拍照/相册"),
    TYPE_WECHAT(R.mipmap.icon_weixinshoupiao, "微信收票"),
    TYPE_ALIPAY(R.mipmap.con_zhifubaoshoupiao, "支付宝收票"),
    TYPE_SCAN(R.mipmap.icon_invoice_scan, "扫一扫"),
    TYPE_SMS(R.mipmap.icon_message, "短信识别"),
    TYPE_FILE(R.mipmap.icon_invoice_file, "文件导入"),
    TYPE_INPUT(R.mipmap.icon_invoice_edit, "手工录入"),
    TYPE_MAIL(R.mipmap.icon_youxang, "邮箱导入"),
    TYPE_OTHER(R.mipmap.icons_more, "更多");

    /**
     * A resource id from R.mipmap rather than a drawable, so callers resolve it against the app's
     * resources.
     */
    private final int icon;
    private final String title;

    InvoiceAddType(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
