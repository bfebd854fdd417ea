package com.rensarix.baselibrary.base;

import android.view.View;

/**
 * BaseFragment returns null for this helper, so fragments get one only if a subclass overrides
 * getBasePageHelper.
 */
public interface BasePageHelper {


    /**
     * 显示 错误页
     *
     * @param iconRes   图标 id，-1 为默认图
     * @param errorMsg  错误提示
     * @param errorDes  错误说明
     * @param isRefresh 是否显示重新加载
     */
    public void showError(int iconRes, String errorMsg, String errorDes, boolean isRefresh);


    /**
     * 显示loading 内容
     */
    public void showLoading();

    /**
     * 取消 loading
     */
    public void dismissLoading();

    /**
     * 是否显示 错误页
     */
    public boolean isErrorShown();


    /**
     * 显示错误页及自定义的提示
     *
     * @param msg 显示自定义的提示
     */
    public void showError(String msg);

    /**
     * 显示 loading 弹窗
     */
    public void showLoadingDialog();


    /**
     * 初始需要加载的数据
     */
    void initData();

    /**
     * 隐藏 错误页
     */
    void hideError();


    /**
     * 取消 loading 弹窗
     */
    public void dismissLoadingDialog();

    /**
     * 设置自定义的view
     */
    public void setCustomView(View view);

    /**
     * Only the listener is passed; which view fires it is left to the implementation.
     */
    public void setRetryListener(View.OnClickListener listener);
}
