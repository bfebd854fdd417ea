/*
 * Reports whether the device has a connected active network, read from the ConnectivityManager of
 * the shared BaseConfig context, through one eagerly created instance.
 */
package com.rensarix.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensarix.baselibrary.BaseConfig;
import com.rensarix.baselibrary.Logger;

public class NetWorkUtils {
   public static final String TAG = "NetWorkUtils";

    private static final NetWorkUtils INSTANCE = new NetWorkUtils();
    public static NetWorkUtils getInstance() {
        return INSTANCE;
    }

    private NetWorkUtils(){

    }

    /**
     * 检查网络是否可用
     * @return 网络是否可用
     */
    public boolean isNetworkAvailable() {
        // Leans toward true: a missing context, a missing connectivity service or any exception
        // all report the network as available. Only an absent or disconnected active network gives
        // false.
        try {
            Context context = BaseConfig.context;
            if (null == context) {
                return true;
            }
            ConnectivityManager connectivity = (ConnectivityManager)
            context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null)
                    return info.isConnected();
                return false;
            }
            return true;
        } catch (Exception e) {
            Logger.i(TAG, "isNetworkAvalible  : " + e.getMessage());
        }
        return true;
    }


}
