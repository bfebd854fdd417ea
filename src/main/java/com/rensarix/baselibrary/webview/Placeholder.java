package com.rensarix.baselibrary.webview;

/*
 * 空的占位类
 */
public final class Placeholder {
}
