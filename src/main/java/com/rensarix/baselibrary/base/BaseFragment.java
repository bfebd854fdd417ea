/*
 * Base fragment that wraps each lifecycle callback with ActivityInfo start and end hooks around
 * the super call. It keeps an active flag that gates extra resume work. The flag is set on attach
 * and by resumeFragment, and cleared on detach and by pauseFragment. onResume fills hostContext,
 * logs the referer through RefereHttpHeader and calls onPageShown only while active.
 * resumeFragment and pauseFragment call onResume and onPause directly, so the same resume and
 * pause paths also run outside the system lifecycle. getBasePageHelper returns null here.
 */
package com.rensarix.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensarix.baselibrary.Logger;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.Instrumented;

/**
 * @desciption 基础 fragment 管理
 */
@Instrumented
public class BaseFragment extends Fragment implements BasePage {
    /***保存当前fragment 的view**/
    protected View rootView;
    /***  host上下文 ***/
    protected Context hostContext;

    /**
     * Cached by getBaseActivity on first call; the cast throws ClassCastException if the host
     * activity is not a BaseActivity.
     */
    protected BaseActivity baseActivity;
    protected BasePageHelper pageHelper;
    private final String tag = "BaseFragment";
    private boolean active;
    protected String referer = "";

    @Override
    public BasePageHelper getBasePageHelper() {
        return null;
    }

    @Override
    public View getCusRootView() {
        // Falls back to the framework's view when no subclass has set rootView.
        return rootView == null ? getView() : rootView;
    }

    public BaseActivity getBaseActivity() {
        if (baseActivity == null) {
            baseActivity = (BaseActivity) getActivity();
        }
        return baseActivity;
    }

    @Override
    public void RefereHttpHeader() {
        Logger.i(tag, "BaseFragment RefereHttpHeader :  " + referer);
    }

    /* *
     * Resumes the fragment.
     */
    public void resumeFragment() {
        active = true;
        onResume();
    }

    /* *
     * Pauses the fragment.
     */
    public void pauseFragment()
    {
        active = false;
        onPause();
    }

    // Called from onResume while the fragment is active; subclasses may override
    public void onPageShown() {
    }

    /**
     * findViewById 的包装，无根 view 时返回 null
     */
    public View findView(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    @Override
    public void onAttach(Activity activity) {
        // Overrides the Activity overload; active starts true, so the first onResume runs the page
        // hooks.
        active = true;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Logger.i(tag, "BaseFragment savedInstanceState is null");
        }
        // Drops the saved support-fragments entry only after super.onCreate has already received
        // the bundle.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        // Null if the fragment has no activity yet; onResume fills it again in that case.
        this.hostContext = getActivity();
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        active = false;
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);


    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // The end hook still runs before returning, so each start hook gets its matching end hook
        // even when the page work is skipped.
        if (!active) {
            ActivityInfo.endOnResumeFragment(getActivity(), this);
            return;
        }
        /**
         * 设置host 上下文
         */
        if (hostContext == null) hostContext = getActivity();
        /**用来追踪 referer**/
        this.RefereHttpHeader();

        this.onPageShown();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
