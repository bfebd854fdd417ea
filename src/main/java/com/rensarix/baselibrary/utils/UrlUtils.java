/*
 * Small helpers that parse URL strings with java.net.URL to read the host or one query parameter,
 * or to compare scheme, host and port. Malformed input gives null or false instead of an
 * exception.
 */
package com.rensarix.baselibrary.utils;

import java.net.URL;

/**
 * 地址帮助类
 */
public class UrlUtils {

    /**
     * 获取Host
     *
     * @param s
     * @return
     */
    public static String getHost(String s) {
        try {
            URL url;
            url = new URL(s);
            return url.getHost();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据参数名称获取指定的参数值，找不到时返回null
     *
     * @param url  服务地址
     * @param name 需要获取的参数名称
     * @return
     */
    public static String getQueryParam(String url, String name) {
        // Returns the raw value of the first parameter whose name matches exactly, without URL
        // decoding, so for ?a=1&b=x%20y and name b it gives x%20y. Pairs without '=' or with an
        // empty name are skipped, and a URL with no query also ends in null.
        if (StringUtils.isEmptyText(url)) {
            return null;
        }
        if (StringUtils.isEmptyText(name)) {
            return null;
        }
        try {
            URL u = new URL(url);
            String s = u.getQuery();
            String[] ss = s.split("&");
            for (String str : ss) {
                int i = str.indexOf("=");
                if (i <= 0)
                    continue;
                String n = str.substring(0, i);
                String v = str.substring(i + 1);
                if (name.equals(n)) {
                    return v;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检查两个url是否是同一个资源，即协议（protocal)主机(hostname)端口(port)是否分别相等
     * <p>
     * 结果为true与equals方法不同
     *
     * @param src
     * @param dist
     * @return
     */
    public static boolean isSameResource(String src, String dist) {
        try {
            URL url1 = new URL(src);
            URL url3 = new URL(url1.getProtocol(), url1.getHost(), url1.getPort(), "");
            URL url2 = new URL(dist);
            URL url4 = new URL(url2.getProtocol(), url2.getHost(), url2.getPort(), "");
            return url3.sameFile(url4);
        } catch (Exception e) {
        }
        return false;
    }

}
