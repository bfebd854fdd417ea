/*
 * Base fragment for the app's pages. It builds each page root by wrapping a subclass's content
 * view in a standard page layout, and lazily creates a page helper over that root. It passes
 * header refreshes, status-bar colouring, toasts and EventBus registration on to shared utilities.
 * wrapContentView fills rootView and then calls initBase, which creates the helper if needed and
 * initialises its data. initViews runs after each view creation, and onDestroy drops the root, the
 * helper and the EventBus registration.
 */
package com.rensarix.fino.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseFragment;
import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.fino.base.http.HttpHeaderUtils;
import com.rensarix.fino.base.utils.StatusUtil;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.view.CustomToolbar;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public abstract class CusBaseFragment extends BaseFragment implements BaseView {
    /**
     * Mirrors the last value passed to setUserVisibleHint. It starts true, so a fragment that
     * never receives a hint counts as visible.
     */
    protected boolean userVisible = true;

    private CustomToolbar toolbar;

    @Override
    public void RefereHttpHeader() {
        super.RefereHttpHeader();
        Logger.i(referer, "RefereHttpHeader :  " + referer);
        HttpHeaderUtils.getInstance().updateHeaders(getBaseActivity());
    }

    @Override
    public BasePageHelperImpl getBasePageHelper() {
        if (pageHelper == null) {
            pageHelper = BasePageHelperImpl.create(getActivity(), getCusRootView());
        }
        return (BasePageHelperImpl) pageHelper;
    }

    @Override
    public CustomToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void initBase() {
        // Calling getBasePageHelper here also creates the helper if it does not exist yet, before
        // its data is initialised.
        getBasePageHelper().initData();
    }

    @Override
    public void pauseFragment() {
        super.pauseFragment();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, references to the root view and the helper are dropped so the
        // destroyed fragment does not hold its view tree.
        if (rootView != null) {
            rootView = null;
        }
        if (pageHelper != null) {
            pageHelper = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass view setup runs once per view creation, after the base class has handled the
        // new view.
        initViews();
    }

    protected abstract void initViews();

    /**
     * If a root already exists, it is detached from any old parent so it can be attached again,
     * because a View may have only one parent; in that case child is not added. Otherwise the
     * standard page layout is inflated without a parent, and child goes into its root content
     * container. In both cases initBase runs before returning, so the page helper exists
     * afterwards.
     */
    protected View wrapContentView(@NonNull LayoutInflater layoutInflater, @Nullable View child) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            int res_id = R.layout.layout_standard_page;
            ViewGroup pageView;
            if (layoutInflater instanceof LayoutInflater) {
                pageView = (ViewGroup) XMLParseInstrumentation.inflate(layoutInflater, res_id, null);
            } else {
                pageView = (ViewGroup) layoutInflater.inflate(res_id, null);
            }
            rootView = pageView;
            // The standard layout's built-in toolbar view is removed; the toolbar field holds only
            // what setToolbar supplies.
            pageView.removeView(pageView.findViewById(R.id.view_toolbar));

            ViewGroup llRootContentView = rootView.findViewById(R.id.root_content_view);
            llRootContentView.addView(child);
        }
        initBase();
        return rootView;
    }


    protected void setStatusBar(int color, boolean statusBarBold) {
        // Non-transparent variant; statusBarBold is passed straight through to StatusUtil.
        applyStatusBar(color, false, statusBarBold);
    }

    @Override
    public void setToolbar(CustomToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    protected void applyStatusBar(int color, boolean isTransparency, boolean statusBarBold) {
        StatusUtil.setStatusBarColor(getActivity(), color, isTransparency, statusBarBold);
    }

    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        // EventBus rejects a second registration of the same subscriber, so this should be called
        // at most once per instance. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    public void showToast(String content){
        // Every message uses the long toast duration, whatever its length.
        ToastUtils.showLong(content);
    }

}
