/*
 * Wraps the AMap location SDK behind the base location helper: each request stores its context,
 * listener and scene tag, then builds and starts a new client with continuous, address-resolving
 * options. Every SDK callback goes through one shared listener object. In single-shot mode that
 * listener first stops the client. On success it caches the type and coordinates in preferences,
 * saves the area code and hands a LocationModel to the stored listener; on any failure the
 * listener gets null.
 */
package com.rensarix.baselibrary.utils.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.city.CityUtils;

public class AMapLocationUtils extends BaseLocationUtils {

    public static final String TAG = "AMapLocationUtils";
    private AMapLocationClient locationClient = null;

    /**
     * A new option object is built for each client; with once-location off the SDK keeps
     * reporting, and single-shot requests are ended by the callback instead.
     */
    private AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        // The timeout works out to 2 × 15 × 1000 = 30000 ms.
        option.setHttpTimeOut(2 * 15 * 1000);
        // intervalMillis from the base class, 5000 ms.
        option.setInterval(intervalMillis);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // This is a static setter called on the option class, so the protocol is not tied to this
        // one option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * Maps the SDK location type to the integer that is cached in preferences and given to
     * LocationModel: 1 gives 61, both 2 and 4 give 65, and any type without a case, such as 3 or
     * 7, falls to the default 161, the same as 5.
     */
    private int convertLocationType(int amapType) {
        switch (amapType) {
            case 0:
                return 0;
            case 1:
                return 61;
            case 2:
                return 65;
            case 5:
                return 161;
            case 6:
                return 162;
            case 8:
                return 66;
            case 4:
                return 65;
            default:
                return 161;
        }
    }

    /**
     * When a listener is set it receives one result per call: a filled model, or null when the
     * location is null. Without a listener the location is dropped and only a log line is written.
     */
    private void deliverLocation(AMapLocation location) {
        if (listener != null) {
            Logger.i(TAG, "(" + sceneTag + ")  onReceiveLocation");

            LocationModel model = null;
            if (location != null) {
                int locationType = convertLocationType(location.getLocationType());
                model = new LocationModel(locationType, location.getLongitude(), location.getLatitude());
                model.setCountry(location.getCountry());
                model.setProvince(location.getProvince());
                model.setCity(location.getCity());
                model.setDistrict(location.getDistrict());
                model.setAddress(location.getAddress());
                model.setAoiName(location.getAoiName());
                model.setAdCode(location.getAdCode());
            }
            listener.onLocationResult(model);
            // The raw location is forwarded after the model and may be null, so
            // OnAMapLocationListener overrides must handle null.
            if (listener instanceof OnAMapLocationListener) {
                ((OnAMapLocationListener) listener).onAMapLocationReceived(location);
            }
        } else {
            Logger.i(TAG, "(" + sceneTag + ")   onLocationListener is null");
        }
    }

    //声明定位回调监听器
    MyAMapLocationListener locationListener = new MyAMapLocationListener() {

        // Every client this class creates shares this one object, so its keep-locating flag holds
        // whatever the latest request set.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The superclass step runs first, so in single-shot mode the client is already stopped
            // and destroyed before any result, success or error, is processed.
            super.onLocationChanged(amapLocation);
            if (amapLocation == null) {
                Logger.i(TAG, "定位失败,监听返回为null");
                deliverLocation(null);
            } else {
                Logger.i(TAG, sceneTag + "   onLocationChanged  : errorcode  " + amapLocation.getErrorCode());
                // Only error code 0 counts as success; any other code delivers null and skips the
                // cache writes.
                if (amapLocation.getErrorCode() == 0) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("定位成功\n");
                    buffer.append("定位类型: " + amapLocation.getLocationType() + "\n");

                    buffer.append("定位坐标类型: " + amapLocation.getCoordType() + "\n");
                    buffer.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    buffer.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    buffer.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    buffer.append("提供者    : " + amapLocation.getProvider() + "\n");
                    buffer.append("地    址    : " + amapLocation.getAddress() + "\n");
                    Logger.i(TAG, buffer.toString());
                    Logger.i(TAG, sceneTag + " " + buffer.toString());
                    // Cache failures are only logged, and the try ends before deliverLocation, so
                    // the listener still gets the location if a preference or area-code write
                    // throws.
                    try {
                        getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_locationType, "" + convertLocationType(amapLocation.getLocationType()));
                        getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_Operators, "0");
                        // If either coordinate is exactly zero, both are stored as "0"; for
                        // example, longitude 116.4 with latitude 0 stores "0" for both.
                        if (amapLocation.getLongitude() != 0 && amapLocation.getLatitude() != 0) {
                            getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_cur_lng, "" + amapLocation.getLongitude());
                            getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_cur_lat, "" + amapLocation.getLatitude());
                        } else {
                            getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_cur_lng, "" + "0");
                            getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_cur_lat, "" + "0");
                        }
                        getBaseSpUtil(context).commit();

                        CityUtils.getInstance().saveAreaCode(
                                context, amapLocation.getProvince(), amapLocation.getCity(),
                                amapLocation.getDistrict());
                    } catch (Exception e) {
                        Logger.e(TAG, "onLocationChanged  : " + e.getMessage());
                    }
                    deliverLocation(amapLocation);
                } else {
                    deliverLocation(null);
                }
            }
        }
    };

    /**
     * 激活定位
     */
    private void startLocation(Context context, OnMyLocationListener listener, String sceneTag) {
        try {
            Logger.i(TAG, "start Location ");
            // These fields are set before the client starts so that the first callback sees this
            // request's listener and tag. Each call stops any earlier client and creates a new
            // one. On any exception the error is logged and the listener receives null.
            stopLocation();
            this.context = context;
            this.sceneTag = sceneTag;
            this.listener = listener;

            //初始化定位
            locationClient = new AMapLocationClient(context);
            //设置定位参数
            locationClient.setLocationOption(createClientOption());
            //设置定位监听
            locationClient.setLocationListener(locationListener);

            //启动定位
            locationClient.startLocation();
        } catch (Exception ex) {
            Logger.e(TAG, "start Activity : " + ex.getMessage());
            deliverLocation(null);
        }
    }

    /**
     * The flag is cleared before starting, so the first callback, even an error, stops and
     * destroys the client.
     */
    public void requestSingleLocation(Context context, OnMyLocationListener listener, String sceneTag) {
        try {
            // 只接收一次定位模式
            locationListener.setKeepLocating(false);
            startLocation(context, listener, sceneTag);
        } catch (Exception ex) {
            Logger.e(TAG, "start Activity : " + ex.getMessage());
        }
    }

    /**
     * Callbacks keep arriving at the base class interval until stopLocation is called.
     */
    public void requestLocation(Context context, OnMyLocationListener listener, String sceneTag) {
        try {
            // 接收持续定位
            locationListener.setKeepLocating(true);
            startLocation(context, listener, sceneTag);
        } catch (Exception ex) {
            Logger.e(TAG, "start Activity : " + ex.getMessage());
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // The null check lets repeat calls do nothing, which matters because both startLocation
        // and the single-shot callback call this method.
        if (locationClient != null) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端
            locationClient = null;
        }
    }

    /**
     * This is a static SDK call, so it needs no client and can be made before any request creates
     * one.
     */
    public void setPrivacyAgreed(Context context, boolean isAgree) {
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }

    public void setPrivacyStatement(Context context, boolean isContains, boolean isShow) {
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    /**
     * 自定义监听接收一次之后删除
     */
    class MyAMapLocationListener implements AMapLocationListener {

        private boolean keepLocating = false;

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // 在接收到地图回调结果后
            if (!keepLocating) {
                stopLocation();
            }
        }

        public void setKeepLocating(boolean keepLocating) {
            this.keepLocating = keepLocating;
        }
    }
}
