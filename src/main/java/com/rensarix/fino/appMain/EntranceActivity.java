/*
 * Launch screen that waits for its icon's first layout, runs a start-up check, may ask for privacy
 * consent, then routes to MainActivity. onCreate configures the server through initServer and
 * builds a Handler. The icon's one-shot layout listener calls startUp, which calls
 * showprivacyDialog when InitUtils.verifyStartUp passes. Every exit from that dialog except
 * refusal reaches init. init either forwards a deep link's ActionEntity to MainActivity at once or
 * calls initData, which observes the view model's launch ad and posts MSG_SHOW_AD after millis
 * milliseconds.
 */
package com.rensarix.fino.appMain;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.BuildConfig;
import com.rensarix.fino.R;
import com.rensarix.fino.appMain.model.entity.Ad;
import com.rensarix.fino.appMain.viewmodel.EntranceViewModel;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.InitUtils;
import com.rensarix.fino.base.ServerConfig;
import com.rensarix.fino.base.commonAction.ActionEntity;
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.privacy.PrivacyUtils;
import com.rensarix.fino.base.utils.SPUtils;
import com.rensarix.fino.databinding.ActivityEntranceBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 入口页面和启动页
 */
public class EntranceActivity extends MvBaseActivity<ActivityEntranceBinding, EntranceViewModel> {

    public static final String TAG = "EntranceActivity";
    /**
     * Set before the first deep-link forward, so a later init call on this same instance falls
     * through to initData instead of starting MainActivity again.
     */
    private boolean hasdoAction = false;

    private boolean mNeedShowAd;
    private Handler mHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private static final int MSG_SHOW_AD = 0x102;
    private Ad mAd;
    private TextView mTvSkip;
    /**
     * Delay in milliseconds before initData's fallback MSG_SHOW_AD. It stays 0 unless initServer
     * sees the test-server flag, in which case it becomes 2500.
     */
    private int millis = 0;
    private boolean mAdLoaded;
    private int privacyRefuseCount = 0;


    /**
     * Starts MainActivity, attaching actionEntity as a Serializable under the key "actionEntity"
     * when it is non-null, then finishes this screen so Back does not return to it; the finish
     * also makes the handler drop later messages through isFinishing.
     */
    private void ToMain(ActionEntity actionEntity) {
        Intent intent = new Intent(EntranceActivity.this, MainActivity.class);
        if (null != actionEntity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("actionEntity", actionEntity);
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
        Logger.i(TAG, "Handler  Start MainActivity");
    }

    /**
     * Reads the deep link's "at" query value as the type (possibly null) and its "ad" value as the
     * data, URL-decoded as UTF-8. Returns null only for a null uri or a failed decode: an ad value
     * of "%zz" throws IllegalArgumentException, while "a%20b" decodes to "a b". init treats null
     * as no deep link.
     */
    private ActionEntity getActionEntity(Uri uri) {
        ActionEntity actionEntity = null;
        if (uri != null) {

            actionEntity = new ActionEntity();
            String actionType = uri.getQueryParameter("at");
            actionEntity.setActionType(actionType);

            String actionData = uri.getQueryParameter("ad");


            Logger.i(TAG, "uri  : " + uri.toString());
            // Missing or empty data leaves actionData unset rather than decoding it.
            if (!StringUtils.isEmptyText(actionData)) {
                try {
                    actionEntity.setActionData(URLDecoder.decode(actionData, "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Logger.e(TAG, "getActionEntity  : " + e.getMessage());
                    return null;
                }
            }

            Logger.i(TAG, "getActionEntity actionType : " + actionEntity.getActionType() + "");
            Logger.i(TAG, "getActionEntity actionData : " + actionEntity.getActionData() + "");

        }
        return actionEntity;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before anything else so the server index is final, the config is reloaded and
        // millis is fixed before initData schedules its delay.
        initServer();


        subTAG = TAG;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // Any message arriving after ToMain has finished this activity is ignored by the
        // isFinishing check, so MainActivity cannot be started twice from here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG_SHOW_AD:
                        // The ad observer sets mNeedShowAd to false before posting, so an arriving
                        // ad leads to ToMain(null) just as a missing ad does; the
                        // loaded-and-wanted branch only logs.
                        if (mAdLoaded && mNeedShowAd) {
                            Logger.i(TAG, "Handler  Start AdFragment");
                        } else {
                            ToMain(null);
                        }
                        break;
                    default:
                        ToMain(null);
                }
            }
        };

        // Defers start-up until the icon has been laid out. The listener removes itself first, so
        // later layout passes do not run startUp again.
        findViewById(R.id.img_icon).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                findViewById(R.id.img_icon).removeOnLayoutChangeListener(this);
                startUp();
            }
        });
    }


    /**
     * Continues only when InitUtils.verifyStartUp returns true; otherwise nothing further happens
     * on this screen.
     */
    private void startUp() {
        if (InitUtils.verifyStartUp(getApplicationContext(), null)) {
            showprivacyDialog();
        }
    }


    @Override
    protected boolean IsDefaultLayout() {
        return false;
    }


    /**
     * Skips the base header refresh while PrivacyUtils reports its init privacy flag as true, the
     * same state in which showprivacyDialog asks for consent.
     */
    @Override
    public void RefereHttpHeader() {
        if (!PrivacyUtils.getInitPrivacyFlag(EntranceActivity.this)) {
            super.RefereHttpHeader();
        }

    }

    /**
     * Called once consent is settled. On the first call, a deep link that yields an ActionEntity
     * goes straight to MainActivity; a missing uri, a failed parse or a repeat call goes to
     * initData.
     */
    private void init() {

        RefereHttpHeader();

        Uri uri = getIntent().getData();


        if (uri != null) {
            Logger.i(TAG, "onCreate  : " + getIntent().getAction());
            Logger.i(TAG, "onCreate  hasdoAction : " + hasdoAction);

            ActionEntity actionEntity = getActionEntity(uri);
            if (actionEntity != null) {
                if (!hasdoAction) {
                    hasdoAction = true;
                    ToMain(actionEntity);
                } else {
                    initData();
                }
            } else {
                initData();
            }
        } else {
            initData();
        }


    }

    private void initData() {

        Logger.i(TAG, "time: " + millis + "");
        // A non-null ad replaces any pending MSG_SHOW_AD with an immediate one, so the screen
        // moves on without waiting out the remaining delay. A null ad only clears mAdLoaded and
        // leaves the delayed message to fire.
        mViewModel.adData.observe(this, new Observer<Ad>() {
            @Override
            public void onChanged(Ad ad) {
                if (ad != null) {
                    Logger.i(TAG, "handleAd");
                    mAdLoaded = true;
                    mAd = ad;
                    mNeedShowAd = false;
                    mHandler.removeMessages(MSG_SHOW_AD);
                    mHandler.sendEmptyMessage(MSG_SHOW_AD);
                } else {
                    mAdLoaded = false;
                }
            }
        });
        mViewModel.loadLaunchAd();
        mViewModel.checkPrivacyUpdate(this);

        // Fallback timer. With millis at 0 the message is queued at once, so the screen leaves as
        // soon as the looper handles it; on the test server it waits 2500 ms.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, millis);
    }

    @Override
    protected boolean isShowUpDialog() {
        return false;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With BaseUrl.useTestServer set, this shows the server switcher, labels the selected
     * ServerConfig index, adds the build time and stretches the delay to 2500 ms. Otherwise it
     * hides the switcher and forces the default index. Both branches end in
     * BaseUrl.reloadServerConfig after the index is settled.
     */
    private void initServer() {
        if (BaseUrl.useTestServer) {
            millis = 2500;
            mBinding.lyTxserver.setVisibility(View.VISIBLE);
            // An index equal to none of the four constants leaves the label text unchanged.
            if (ServerConfig.serverIndex == ServerConfig.defaultIndex) {
                mBinding.txserver.setText("当前为：正式版本");
            } else if (ServerConfig.serverIndex == ServerConfig.envRelease) {
                mBinding.txserver.setText("当前为：预发布");
            } else if (ServerConfig.serverIndex == ServerConfig.envPre) {
                mBinding.txserver.setText("当前为：开发版本");
            } else if (ServerConfig.serverIndex == ServerConfig.envDev) {
                mBinding.txserver.setText("当前为：测试版本");
            }

            // Each tap stores the chosen index, reloads the config immediately and shows a toast
            // saying the switch is done and the app should be restarted; this screen does not
            // re-run start-up itself.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == mBinding.txserver0) {
                        ServerConfig.setServerIndex(ServerConfig.defaultIndex);
                    } else if (v == mBinding.txserver1) {
                        ServerConfig.setServerIndex(ServerConfig.envRelease);
                    } else if (v == mBinding.txserver2) {
                        ServerConfig.setServerIndex(ServerConfig.envPre);
                    } else if (v == mBinding.txserver3) {
                        ServerConfig.setServerIndex(ServerConfig.envDev);
                    }
                    BaseUrl.reloadServerConfig();

                    showToast("已切换，请重启app");
                }
            };

            mBinding.txserver0.setOnClickListener(listener);
            mBinding.txserver1.setOnClickListener(listener);
            mBinding.txserver2.setOnClickListener(listener);
            mBinding.txserver3.setOnClickListener(listener);
            mBinding.versionTime.setText("打包时间" + BuildConfig.BUILD_TIME + "");
        } else {
            ServerConfig.setServerIndex(ServerConfig.defaultIndex);
            mBinding.lyTxserver.setVisibility(View.GONE);
        }

        BaseUrl.reloadServerConfig();
    }


    /**
     * @describe: 隐私查看dialog
     */
    private void showprivacyDialog() {
        // When PrivacyUtils.getInitPrivacyFlag is true, this shows the policy text with refuse and
        // agree buttons; otherwise it goes straight to init. An exception while building the
        // dialog also falls back to init, so start-up continues anyway.
        try {

            boolean havashow = PrivacyUtils.getInitPrivacyFlag(EntranceActivity.this);
            if (havashow) {
                DialogUtils.showDialogWithGravity(EntranceActivity.this, "亲爱的麦芽智励用户", PrivacyUtils.getPrivacyTxt(EntranceActivity.this),
                        Gravity.LEFT, null, "不同意", new BaseDialogOnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Object obj) {
                                try {

                                    // Refusing replaces the policy dialog with a notice that the
                                    // service needs agreement. Its only button finishes the
                                    // activity, so init never runs on this path.
                                    dialog.dismiss();

                                    DialogUtils.showDialogWithGravity(EntranceActivity.this, "温馨提示",
                                            "您同意我们的隐私政策，才能继续使用麦芽智励，若您不同意本隐私政策，很遗憾我们将无法给您提供服务。",
                                            Gravity.LEFT, null, null, null, "朕知道了", new BaseDialogOnClickListener() {
                                                @Override
                                                public void onClick(Dialog dialog, Object obj) {
                                                    EntranceActivity.this.finish();
                                                }
                                            }, false, true);
                                } catch (Exception e) {
                                    Logger.e(TAG, "onClick  : " + e.getMessage());
                                }
                            }
                        }, "同意并使用", new BaseDialogOnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Object obj) {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    //app sdk 初始化放到同意隐私后
                                    InitUtils.allowPrivacy(EntranceActivity.this);

                                    // Agreement runs InitUtils.allowPrivacy, stores true under
                                    // "SP_User_Privace_Flag" and force-syncs the privacy version.
                                    // Errors in any of these steps are only logged.
                                    SPUtils spUtils = new SPUtils(EntranceActivity.this);
                                    spUtils.putBoolean("SP_User_Privace_Flag", true);
                                    spUtils.commit();
                                    PrivacyUtils.syncPrivacyVersionForce(EntranceActivity.this);
                                } catch (Exception e) {
                                    Logger.e(TAG, "onClick  : " + e.getMessage());
                                }
                                // Sits outside the try, so init runs even when the consent steps
                                // above threw.
                                init();
                            }
                        }, false, false);
            } else {
                init();

            }

        } catch (Exception e) {

            Logger.e(TAG, "showprivacyDialog  : " + e.getMessage());
            init();
        }

    }


}
