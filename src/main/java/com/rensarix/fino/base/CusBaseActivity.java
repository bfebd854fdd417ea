/*
 * Base activity for the app's screens. onCreate sets a white status bar, adds the activity to
 * BaseApplication's list and creates the upgrade checker, which onStart runs unless a download is
 * in progress. Both setContentView overrides call initView once content is set.
 * setContentViewWithRoot wraps a view in the standard page layout and binds the toolbar and page
 * helper before initView. Touch dispatch hides the keyboard when a press lands outside the focused
 * EditText's vertical span, and onDestroy undoes the registrations.
 */
package com.rensarix.fino.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseActivity;
import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.fino.base.upgrade.DownloadProgressDialog;
import com.rensarix.fino.base.utils.AppCheckUpgradeUtil;
import com.rensarix.fino.base.http.HttpHeaderUtils;
import com.rensarix.fino.base.utils.StatusUtil;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.view.CustomToolbar;

import org.greenrobot.eventbus.EventBus;

public abstract class CusBaseActivity extends BaseActivity implements BaseView, CustomToolbar.OnToolbarClickListener {

    public final static String TAG = "CusBaseActivity";
    public View mViewTopBg;
    private CustomToolbar toolbar;
    public Context mContext;
    private AppCheckUpgradeUtil mAppUpdateUtil;

    @Override
    public void setContentView(int layoutResID) {
        // Content is set before initView runs, so initView can find its views.
        super.setContentView(layoutResID);
        initView();
    }

    protected void setStatus(int color, boolean isLight) {
        // Shortcut with gradual set to false.
        setStatus(color, false, isLight);
    }

    protected void setStatus(int color,boolean gradual, boolean isLight) {
        StatusUtil.setStatusBarColor(this,color,gradual, isLight);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    protected abstract void initView();
    private void setRes(){
        try {
            Resources res = super.getResources();
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }catch (Exception e){
            Logger.e(subTAG, "setRes  : "+e.getMessage()  );
        }

    }

    @Override
    public void RefereHttpHeader() {
        // Runs the base refresh first, then has HttpHeaderUtils update its headers from this
        // activity.
        super.RefereHttpHeader();
        Logger.i(subTAG, "RefereHttpHeader :  "+subTAG);

        HttpHeaderUtils.getInstance().updateHeaders(this);
    }

    public void addEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        try {
            // Only ACTION_DOWN goes through super. Other events repeat super's steps by hand: the
            // window gets the event first, and onTouchEvent runs only when no view consumed it.
            if (isAutoHideInput() && (ev.getAction() == MotionEvent.ACTION_DOWN)) {
                final View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // v is non-null here, because isShouldHideInput returns false for null.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the event still reaches onTouchEvent instead of being dropped.
            return onTouchEvent(ev);
        }
    }

    @Override
    public BasePageHelperImpl getBasePageHelper(){
        // Created lazily on first use with the custom root view. The cast requires the field to
        // hold a BasePageHelperImpl.
        if(basePageHelper==null){
            basePageHelper=BasePageHelperImpl.create(CusBaseActivity.this, getCusRootView());
        }
        return (BasePageHelperImpl) basePageHelper;
    }

    @Override
    public CustomToolbar getToolbar() {
        return toolbar;
    }

    public void hideToolbar(){
        if(getToolbar()!=null){
            getToolbar().setVisibility(View.GONE);
        }
    }

    @Override
    public void initBase(){
        try {
            getBasePageHelper().initData();
            // If view_toolbar is missing, the exception is printed and the toolbar stays null.
            // hideToolbar and showToolbar check for null, but setToolbarTitle needs a toolbar to
            // have been found.
            setToolbar(getCusRootView().findViewById(R.id.view_toolbar));
            getToolbar().setListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 是否自动关闭键盘
     */
    protected boolean isAutoHideInput(){
        return true;
    }

    /**
     * 检测是否隐藏软键盘：点击位置不在当前输入框内时隐藏
     */
    protected boolean isShouldHideInput(View view, MotionEvent event) {
        // Only the vertical range counts. With an EditText whose top is 300 and height is 100, a
        // press at y 350 keeps the keyboard, while a press at y 300 or 450 hides it.
        if(view != null && (view instanceof EditText)) {
            int[] location = {
                    0, 0
            };
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return !(event.getY() > top && event.getY() < bottom);
        } else {
            return false;
        }
    }

    /**
     * Subclasses return false to skip the update check in onStart.
     */
    protected boolean isShowUpDialog() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setStatus(getResources().getColor(R.color.white), true);
        // Relies on BaseApplication.onCreate having set the instance. The upgrade checker made on
        // the next line is first used in onStart, which follows onCreate.
        BaseApplication.getInstance().addActivity(this);
        mAppUpdateUtil = new AppCheckUpgradeUtil(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addEventBus, and the next line pairs with addActivity in onCreate.
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onLeftIconClickListener(View v) {
        finish();
    }

    @Override
    public void onMainTitleClickListener(View v) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return this newest intent rather than the launching one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRightIconClickListener(View v) {

    }

    @Override
    public void onRightTextClickListener(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the check repeats on every return.
        if(isShowUpDialog()) {
            if(!DownloadProgressDialog.isDownloading) {
                mAppUpdateUtil.updateApp();
            }
        }
    }

    public void setContentViewWithRoot(View view){
        // Calls super directly because the override would run initView before the view is added.
        // The order is: inflate the page, add the view, initBase, then initView.
        super.setContentView(R.layout.layout_standard_page);
        ViewGroup centerView= (ViewGroup) findViewById(R.id.root_content_view);
        mViewTopBg = centerView.findViewById(R.id.view_top_bg);
        centerView.addView(view);
        initBase();
        initView();
    }

    @Override
    public void setToolbar(CustomToolbar toolbar) {
        this.toolbar=toolbar ;
    }

    public void setToolbarTitle(String title) {
        getToolbar().setMainTitle(title);
    }

    public void showToast(String msg) {
        // Always uses the long toast duration.
        ToastUtils.showLong(msg);
    }

    public void showToolbar(){
        if(getToolbar()!=null){
            getToolbar().setVisibility(View.VISIBLE);
        }
    }
}
