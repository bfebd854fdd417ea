/*
 * Click listener that forwards a click to onSingleClick only when at least one second has passed
 * since the last forwarded click. Subclasses implement onSingleClick instead of onClick; the entry
 * and end hooks wrap every click, filtered or not.
 */
package com.rensarix.baselibrary.listener;

import android.view.View;

import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

/**
 * 忽略间隔过短的连续点击
 *
 */
@Instrumented
public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    private static final int MIN_CLICK_INTERVAL = 1000;
    /**
     * 记录上一次点击时间
     */
    private long lastClickTime;
    /**
     * 非快速点击时回调
     */
    public abstract void onSingleClick(View v);
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, OnMultiClickListener.class);
        long currentClickTime = System.currentTimeMillis();
        // Ignored clicks do not move lastClickTime: clicks at 5000, 5600 and 6100 ms fire, skip,
        // then fire, since 6100 minus 5000 is 1100.
        if (currentClickTime - lastClickTime >= MIN_CLICK_INTERVAL){
            lastClickTime = currentClickTime;
            onSingleClick(v);
        }
        MethodInfo.onClickEventEnd();
    }
}
