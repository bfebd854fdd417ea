/*
 * Runs a background check that asks the server whether newer city, config or notice data exists,
 * and starts a download for each set that is out of date. When the installed app version differs
 * from the one last recorded, the downloaded files are deleted first, and the cached config and
 * notice are reloaded. The server reply arrives through ConfigUpdatePresenter. Each entry is
 * matched to its data set by type, and its version is compared with the one that was sent.
 */
package com.rensarix.fino.base.config.configUpdate;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.city.CityUtils;
import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.config.ConfigUtils;
import com.rensarix.fino.base.config.NoticeUtils;
import com.rensarix.fino.base.config.configUpdate.model.ConfigList;
import com.rensarix.fino.base.config.configUpdate.model.ConfigReq;
import com.rensarix.fino.base.config.configUpdate.model.ConfigResp;
import com.rensarix.fino.base.utils.SPUtils;
import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查并更新城市、配置、公告数据
 */
@Instrumented
public class ConfigUpdate {

    public final static String TAG = "ConfigUpdate";

    //json类型(1.city, 2.config, 3.notice)
    public final static int TYPE_CITY = 1;

    public final static int TYPE_CONFIG = 2;

    public final static int TYPE_NOTICE = 3;

    /**
     * Preferences key holding the version code seen on the last check; when absent it reads as 0.
     */
    public static String VERSION_CODE_KEY = "app_version_code";

    private SPUtils spUtils;

    /**
     * 版本不一致,需要更新
     */
    private boolean isVersionGreater(String version, String serverVersion) {
        // Versions are compared as floats, and only a strictly larger server number counts. "1"
        // against "2" gives true, while "1.2" against "1.10" gives false because 1.10 parses as
        // 1.1. Empty or unparsable input also gives false.
        try {
            if (StringUtils.isEmptyText(version)) {
                return false;
            }
            if (StringUtils.isEmptyText(serverVersion)) {
                return false;
            }
            float version_Float = Float.parseFloat(version);
            float serverVersion_Float = Float.parseFloat(serverVersion);
            if (serverVersion_Float > version_Float) {
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "compare  : " + e.getMessage());
        }
        return false;
    }

    private SPUtils getSpUtils(Context context) {
        if (spUtils == null) {
            spUtils = new SPUtils(context);
        }
        return spUtils;
    }

    /**
     * 更新配置信息
     */
    public void updateConfig(final Context context) {
        if (context == null) {
            return;
        }
        try {
            Logger.i(TAG, "UpdateConfig  : ");
            AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs before the versions are read, so after an app update the deleted
                    // downloads are not the source of the versions sent.
                    if (checkAppVersionChanged(context)) {
                        CityUtils.getInstance().deleteDownLoadFile(context);
                        ConfigUtils.getInstance().deleteDownLoadFile(context);
                        ConfigUtils.getInstance().refresh(context);
                        NoticeUtils.getInstance().deleteDownLoadFile(context);
                        NoticeUtils.getInstance().refresh(context);
                    }
                    ConfigReq configReq = new ConfigReq();
                    // The presenter drops any request whose app type is 0, so a nonzero type must
                    // be set here.
                    configReq.setAppType(3);
                    // Concatenating with an empty string makes the city version a String whatever
                    // getVersion returns.
                    String cityVersion = "" + CityUtils.getInstance().getVersion(context);
                    String configVersion = ConfigUtils.getInstance().getVersion(context);
                    String noticeVersion = NoticeUtils.getInstance().getVersion(context);
                    List<ConfigList> configs = new ArrayList<>();
                    configs.add(new ConfigList(TYPE_CONFIG, configVersion));
                    configs.add(new ConfigList(TYPE_NOTICE, noticeVersion));
                    configs.add(new ConfigList(TYPE_CITY, cityVersion));
                    configReq.setCfgList(configs);
                    ConfigUpdatePresenter presenter = new ConfigUpdatePresenter();
                    // The three version strings captured above are the baseline each reply entry
                    // is compared with. The callback runs on the Android main thread.
                    presenter.getUpdateInfo(configReq, new ConfigUpdatePresenter.OnConfigCallback() {
                        @Override
                        public void onResult(List<ConfigResp> configs) {
                            // The presenter passes null on a request error, so this check also
                            // covers failures. Null entries and unknown types are skipped below.
                            if (configs == null || configs.size() <= 0) {
                                return;
                            }
                            for (ConfigResp resp : configs) {
                                if (resp == null) {
                                    continue;
                                }
                                if (TYPE_CITY == resp.getType()) {
                                    //城市
                                    if (isVersionGreater(cityVersion, resp.getVersion())) {
                                        //<需要更新>
                                        CityUtils.getInstance().updateCity(context, resp.getUrl());
                                    }
                                } else if (TYPE_CONFIG == resp.getType()) {
                                    //配置信息
                                    if (isVersionGreater(configVersion, resp.getVersion())) {
                                        //<需要更新>
                                        ConfigUtils.getInstance().updateConfig(context, resp.getUrl());
                                    }
                                } else if (TYPE_NOTICE == resp.getType()) {
                                    //更新公告
                                    if (isVersionGreater(noticeVersion, resp.getVersion())) {
                                        //<需要更新>
                                        NoticeUtils.getInstance().updateNotice(context, resp.getUrl());
                                    }
                                }
                            }
                        }
                    });
                }
            }));
        } catch (Exception e) {
            Logger.e(TAG, "UpdateConfig  : " + e.getMessage());
        }
    }

    /**
     * A differing code is written back, so only the first call after an install or update returns
     * true. With nothing stored, the saved value is 0, so a first run also counts as a change. Any
     * exception is swallowed and reads as no change.
     */
    public boolean checkAppVersionChanged(Context context) {
        try {
            int actualVersionCode = ClientInfoUtils.getInstance().getVersionCode(context);
            int savedVersionCode = getSpUtils(context)
                    .getInt(VERSION_CODE_KEY, 0);

            if (actualVersionCode != savedVersionCode) {
                getSpUtils(context).putInt(VERSION_CODE_KEY, actualVersionCode);
                getSpUtils(context).commit();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
