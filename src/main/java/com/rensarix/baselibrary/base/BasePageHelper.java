package com.rensarix.baselibrary.base;

import android.view.View;

/**
 * BaseFragment returns null for this helper, so fragments get one only if a subclass overrides
 * getBasePageHelper.
 */
public interface BasePageHelper {


    /**
     * 显示 简单  提示框
     *
     * @param positiveResourceId 确认 文本 id
     * @param title              标题
     * @param message            提示
     * @param isCancel           是否可以取消
     */
    public void showDialog(int positiveResourceId, String title, String message, boolean isCancel);


    /**
     * 显示loading 内容
     */
    public void showLoading();

    /**
     * 取消 loading
     */
    public void dismissLoading();

    /**
     * 是否显示 loading
     */
    public boolean isLoading();


    /**
     * 显示自定义的提示
     *
     * @param tip 显示自定义的提示
     */
    public void showToast(String tip);

    /**
     * 隐藏 键盘
     */
    public void hideKeyboard();


    /**
     * 初始需要加载的数据
     */
    void initData();

    /**
     * 初始化监听事件
     */
    void initListener();


    /**
     * 刷新界面数据
     */
    public void refresh();

    /**
     * 设置自定义的view
     */
    public void setCustomView(View view);

    /**
     * Only the listener is passed; which view fires it is left to the implementation.
     */
    public void setRetryListener(View.OnClickListener listener);
}
