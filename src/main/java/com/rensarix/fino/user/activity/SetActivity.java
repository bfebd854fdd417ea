/*
 * Settings page that routes row taps to about, privacy, user-agreement and account-safety pages,
 * and runs cache clearing and logout behind confirmation popups. initView wires the clicks, shows
 * the logout and user-settings rows only when logged in, fills in the version and cache size, and
 * asks the view model to check the pay password. Cache clearing runs through DeleteCache, which
 * after a delay clears the caches and refreshes the size text; logout posts a StatusEvent and
 * closes the page.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.model.StatusEvent;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.popupwindow.BasePopupWindow;
import com.rensarix.fino.base.user.LoginUtils;
import com.rensarix.fino.base.utils.CacheUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivitySetBinding;
import com.rensarix.fino.user.viewmodel.SetViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends MvBaseActivity<ActivitySetBinding, SetViewModel> implements View.OnClickListener {

    private static final String TAG = "SetActivity";

    public static void ToActivity(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getToolbar().setMainTitle(getString(R.string.title_set));
        mBinding.itemAbout.setOnClickListener(this);
        mBinding.itemPrivacy.setOnClickListener(this);
        mBinding.itemUserServices.setOnClickListener(this);
        mBinding.itemAccountSafe.setOnClickListener(this);
        mBinding.itemCache.setOnClickListener(this);
        mBinding.itemLogout.setOnClickListener(this);
        // The toolbar arrow goes through back(), so an open fragment container is hidden before
        // the page itself finishes.
        getToolbar().setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SetActivity.class);
                back();
                MethodInfo.onClickEventEnd();
            }
        });
        valityLogin();
        initData();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.item_about) {
            AboutActivity.ToActivity(this);
        } else if (id == R.id.item_privacy) {
            WebViewActivity.toActivity(this, BaseUrl.privacyUrl);
        } else if (id == R.id.item_user_services) {
            WebViewActivity.toActivity(this, BaseUrl.userAgreementUrl);
        } else if (id == R.id.item_account_safe) {
            // When loginIfLoggedOut returns true the account-safety page is not opened; the click
            // event is ended before the early return.
            if(LoginUtils.getInstance().loginIfLoggedOut(this)){
                MethodInfo.onClickEventEnd();
                return;
            }
            SetAccountSafeActivity.toActivity(this);
        } else if (id == R.id.item_cache) {
            cleanCache();
        } else if (id == R.id.item_logout) {
            loginOut();
        }
        MethodInfo.onClickEventEnd();
    }

    private void back() {
        // A visible fragment container takes the first back press; the page closes only once it is
        // hidden.
        if (mBinding.viewFragment.getVisibility() == View.VISIBLE) {
            mBinding.viewFragment.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void initData() {
        String text = "V" + ClientInfoUtils.getInstance().getVersionName(mContext);
        mBinding.txtItemAbout.setText(text);
        showCache();

        // The pay-password check is left entirely to SetViewModel.
        mViewModel.checkUserPayPwd();
    }
    /**
     * 缓存清理
     */
    private void cleanCache() {
        BasePopupWindow popup = new BasePopupWindow(this);
        popup.setTitle(getString(R.string.setting_clean_cache_tip));
        popup.addMenuItem(getString(R.string.setting_clean_cache_clean), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SetActivity.class);
                popup.dismiss();
                // The size is read again on confirm; empty text means nothing to clear, so no
                // loading view is shown and no task starts.
                String size = CacheUtils.getInstance().getCacheSizeText(SetActivity.this);
                if (StringUtils.isEmptyText(size)) {
                    showToast(getString(R.string.setting_no_cache));
                } else {
                    getBasePageHelper().showLoading();
                    new DeleteCache().execute();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        popup.showAtCenter(mBinding.getRoot());
    }

    /**
     * 删除缓存
     */
    private class DeleteCache extends AsyncTask<String, Object, Boolean> {

        /**
         * The background step only waits 2000 ms and returns false, which onPostExecute ignores;
         * the clearing and the label refresh happen in onPostExecute on the main thread, after the
         * loading view is hidden.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean s) {
            super.onPostExecute(s);
            getBasePageHelper().hideLoading();
            CacheUtils.getInstance().clearAllCaches(SetActivity.this);
            refreshCache(SetActivity.this);
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        BasePopupWindow popup = new BasePopupWindow(this);
        popup.setTitle(getString(R.string.setting_login_out_tip, "星河应用"));
        popup.addMenuItem(getString(R.string.setting_login_out_out), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, SetActivity.class);
                popup.dismiss();
                // This page only posts the event and closes; any logout work is done by the
                // event's subscribers.
                EventBus.getDefault().post(new StatusEvent());
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        popup.showAtCenter(mBinding.getRoot());
    }

    /**
     * Logged-out users see neither the logout row nor the user-settings block.
     */
    private void valityLogin(){
        if(LoginUtils.getInstance().isLoggedIn()){
            mBinding.itemLogout.setVisibility(View.VISIBLE);
            mBinding.viewUserSet.setVisibility(View.VISIBLE);
        }else{
            mBinding.itemLogout.setVisibility(View.GONE);
            mBinding.viewUserSet.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新缓存
     */
    private static void refreshCache(SetActivity activity) {
        // Delegates to the given activity's showCache to re-read the size after clearing.
        activity.showCache();
    }

    /**
     * 显示缓存数据
     */
    private void showCache() {
        String size = CacheUtils.getInstance().getCacheSizeText(this);
        // Empty size text sets a blank label instead of leaving the old value in place.
        if (!StringUtils.isEmptyText(size)) {
            mBinding.txtItemCache.setText(size);
        } else {
            mBinding.txtItemCache.setText("");
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        mBinding.viewFragment.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.view_fragment, fragment);
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // so this call does not throw in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
