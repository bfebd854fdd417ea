/*
 * Static, stateless helpers for the invoice screens. They check whether apps are installed (the
 * check* variants also show a toast), format byte counts, and list the String keys of a raw Map.
 * They also build OFD and PDF viewer URLs by appending the URL-encoded address to a base URL from
 * BaseUrl, and test whether an invoice's buyer tax code matches a company in a list.
 */
package com.rensarix.fino.invoice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.utils.AppUtils;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.model.CompanyBean;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.invoice.model.InvoiceBean;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * 判断是否安装了支付宝
     *
     * @param context
     * @return true 为已经安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // resolveActivity returns null when no installed activity handles this URI, and that null
        // is how a missing app is detected.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //查找能处理该Uri的Activity
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 格式化文件的大小
     */
    public static String formatSize(long size) {
        // Each unit keeps its fraction, rounded half up to two decimals. For example,
        // 1536 bytes gives "1.50KB". Bytes use " B" with a space; the other units have none.
        double kb = size / 1024.0;
        // Anything under 1024, including negative values, prints as the raw count, so -5 gives "-5
        // B". A unit switches only once the value reaches 1024 of the smaller unit, so 1048576
        // gives "1.00MB".
        if (kb < 1) {
            return size + " B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return BigDecimal.valueOf(kb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return BigDecimal.valueOf(mb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            return BigDecimal.valueOf(gb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        return BigDecimal.valueOf(tb).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }

    /**
     * 获取Map中所有包含String的key，转换为list
     */
    public static List<String> keysToList(Map map) {
        List<String> list = new ArrayList<>();
        for (Object key : map.keySet()) {
            // Non-String keys, including null, are dropped, and the order follows the map's keySet
            // iteration.
            if (key instanceof String) {
                list.add(key.toString());
            }
        }
        return list;
    }

    public static String buildOfdViewUrl(String url) {
        try {
            // URLEncoder uses form encoding, so a space becomes '+' and ':' and '/' become percent
            // escapes. A null url throws.
            return BaseUrl.ofdViewUrl + URLEncoder.encode(url,"utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String buildPdfViewUrl(String url) {
        try {
            return BaseUrl.pdfViewUrl + URLEncoder.encode(url,"utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean checkAlipayInstalled(Context context) {
        if (!Utils.isAlipayInstalled(context)) {
            ToastUtils.showLong("未安装支付宝");
            return false;
        }
        return true;
    }

    public static boolean checkWechatInstalled(Context context) {
        // Checks by package name through AppUtils, unlike isAlipayInstalled, which asks whether
        // any activity handles a URI.
        if (!AppUtils.isInstallApp(context, "com.tencent.mm")) {
            ToastUtils.showLong("未安装微信");
            return false;
        }
        return true;
    }

    public static boolean isBuyerInCompanyList(InvoiceBean invoice, List<CompanyBean> companies) {
        if (ListUtils.isEmpty(companies)) return false;
        // The first company whose tax code equals the buyer's returns true. A null buyer tax code
        // never matches, because equals then receives null.
        for (CompanyBean companyBean : companies) {
            if (companyBean.getTaxCode().equals(invoice.getBuyerTaxCode())) {
                return true;
            }
        }
        return false;
    }

}
