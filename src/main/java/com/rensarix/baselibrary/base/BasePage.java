package com.rensarix.baselibrary.base;

import android.view.View;

/**
 * @Description 所有的页面，实现本接口
 */
public interface BasePage {

    /**
     * @desciption 获取当前page 的 总的包裹容器
     */
    public View getCusRootView();

    /***返回当前界面BasePageHelper*/
    public BasePageHelper getBasePageHelper();


    /**
     * 在自己最外层添加请求 refer 参数
     */
    public void RefereHttpHeader();
}
