/*
 * Singleton for reporting, created on first use: generateId hands out random UUID strings, and
 * each report method builds a map body and passes a POST request from RequestUtils to
 * requestFlowable. init and reportPageEvent do nothing here.
 */
package com.rensarix.fino.base.dataReport;

import android.content.Context;

import com.rensarix.baselibrary.utils.ClientInfoUtils;
import com.rensarix.fino.base.http.RequestUtils;

import java.util.HashMap;
import java.util.UUID;

public class DataReport {


    public static final String TAG = "DataReport";

    //用于标识同一次会话标志
    public static String sessionId;
    private static DataReport instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DataReport getInstance() {
        if (instance == null) {
            instance = new DataReport();
        }
        return instance;
    }


    public String generateId() {
        String uuid = UUID.randomUUID().toString();

        return uuid;
    }

    public void init(Context mContext) {

    }


    public void reportPageEvent(Context mContext, PageEvent event) {

    }
    public void reportDeviceId(String devicesId) {
        // The body holds the given ID and a fixed deviceType of 2; the result of requestFlowable
        // is not kept.
        RequestUtils.getInstance().requestFlowable(RequestUtils.getInstance().postRequest("/finopublic/api/app/device/reported", null, new HashMap<String, Object>() {
            {
                put("deviceId", devicesId);
                put("deviceType", 2);
            }
        }, null));
    }

    public void reportDeviceInfo(Context mContext) {
        // Device values are read from ClientInfoUtils when the map is built, that is on each call,
        // so they reflect the device and app state at that moment.
        RequestUtils.getInstance().requestFlowable(RequestUtils.getInstance().postRequest("/auth-center/api/v1/devices:report",null,new HashMap<String, Object>(){
            {
                put("phoneModel",ClientInfoUtils.getInstance().getDeviceModel());
                put("osVer",ClientInfoUtils.getInstance().getOsVersion());
                put("devId",ClientInfoUtils.getInstance().getEquipmentId(mContext));
                put("appVer",ClientInfoUtils.getInstance().getVersionName(mContext));
                put("devType",ClientInfoUtils.getInstance().getClientId(mContext));
                put("appChannel",ClientInfoUtils.getInstance().getChannel(mContext));
            }
        },null));
    }


}
