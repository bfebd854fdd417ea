/*
 * Keeps the app-wide Context in a static field and runs start-up setup against it. The constructor
 * and InitBaseData both overwrite that field, and getSharedPreferences and InitThirdSDKParams read
 * it, so one of those two must run first. InitBaseData loads the shared preferences and asks
 * ClientInfoUtils for channel, client id, version and equipment id. A failure there is logged and
 * not thrown.
 */
package com.rensarix.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensarix.baselibrary.base.Base;
import com.rensarix.baselibrary.base.city.CityUtils;
import com.rensarix.baselibrary.base.sql.BaseDBHelper;
import com.rensarix.baselibrary.utils.ClientInfoUtils;

public class BaseConfig extends Base implements NoProguard {
    private static final String TAG = "BaseConfig";
    /**
     * @Description 全局上下文
     ***/
    public static Context context;

    public BaseConfig(Context context_) {
        context = context_;
    }

    /**
     * shared Preferences 数据 初始化
     */
    private SharedPreferences getSharedPreferences() {
        return getBaseSharedPreferences(context);
    }

    /**
     * 初始化 参数
     */
    private void initClientInfo(Context context) {
        // Return values are discarded here; the first exception skips the remaining calls.
        try {
            ClientInfoUtils.getInstance().getChannel(context);
            ClientInfoUtils.getInstance().getClientId(context);
            ClientInfoUtils.getInstance().getVersionName(context);
            ClientInfoUtils.getInstance().getVersionCode(context);
            ClientInfoUtils.getInstance().getEquipmentId(context);
        } catch (Exception e) {
            Logger.e(TAG, "initClientInfo  : " + e.getMessage());
        }

    }

    /**
     * 数据库初始化
     */
    public void InitBaseDB(Context context) {
        Logger.i(TAG, "InitBaseDB  : ");
        CityUtils.getInstance().updateCity(context);
    }

    /**
     * 基础数据 初始化
     */
    public void InitBaseData(Context context, String sendTockenKey, boolean isTest) {
        Logger.i(TAG, "InitBaseData tocken");
        try {
            // Assigns the static field through this, so it replaces the context seen by every
            // BaseConfig caller.
            this.context = context;
            getSharedPreferences();
            initClientInfo(context);

        } catch (Exception e) {
            Logger.e(TAG, "InitBaseData tocken：" + e.getMessage());
        }
    }


    /**
     * @param wecharAppId 调用者 注入的wechatAppId
     * @desciption initThridSDKParams
     */
    public void InitThirdSDKParams(String wecharAppId) {
        getBaseSpUtil(context).putString(BaseConstants.Config_Wechat_AppId, wecharAppId);
        getBaseSpUtil(context).commit();
    }

    public void exit() {
        BaseDBHelper.setInstance(null);
    }


}
