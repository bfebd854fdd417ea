/*
 * Wraps an AMap location client so callers get fixes through a listener that sees success and
 * failure separately. A helper built through getInstance or the public constructor creates its
 * client at once, registers one internal AMapLocationListener and starts continuous locating.
 * Every start or restart method rebuilds the option through buildClientOption before starting.
 * Each successful fix is cached in lastLocation and forwarded to the current
 * OnLocationGetListener. destroy tears the client down and clears the shared instance, while
 * getLastKnownLocation uses a separate static client.
 */
package com.rensarix.fino.flow.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rensarix.fino.base.BaseApplication;

/**
 * 高德地图定位工具类
 */
public class AMapLocationHelper {

    // 请求定位监听
    public interface OnLocationGetListener {
        void onLocationChanged(AMapLocation aMapLocation);

        void onLocationFailed(AMapLocation aMapLocation);
    }

    // 最后一次定位信息
    public AMapLocation lastLocation;
    // 单例对象
    private static AMapLocationHelper instance;
    // 单定位httpclient对象
    private static AMapLocationClient locationClient;
    // 定位请求监听
    private OnLocationGetListener locationListener;
    private boolean isSingleLocation = false;// 默认是连续回调
    /**
     * Passed to buildClientOption as its interval, so the default start methods ask for a fix
     * every 10,000 ms.
     */
    private final int timeoutMillis = 1000 * 10;// 默认超时时间10s
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption clientOption = new AMapLocationClientOption();

    public AMapLocationHelper() {
        initLocation();
    }

    /**
     * Success is judged by error code. A code of 0 stores the fix and forwards it; anything else,
     * including a null location, goes to onLocationFailed with that possibly null argument and
     * leaves lastLocation at the previous good fix. With no listener set, failures are dropped.
     */
    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // 错误码0表示定位成功
            if (null != location && location.getErrorCode() == 0) {
                lastLocation = location;

                if (null != locationListener) {
                    locationListener.onLocationChanged(location);
                }

            } else if (null != locationListener) {
                locationListener.onLocationFailed(location);
            }
        }
    };

    /**
     * intervalMillis sets the repeat interval and isSingle the once-location flag, while the HTTP
     * timeout is fixed at 30,000 ms. setLocationProtocol is static, so choosing HTTPS here applies
     * to every AMapLocationClientOption in the process.
     */
    private AMapLocationClientOption buildClientOption(boolean isSingle, int intervalMillis) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度定位 Hight_Accuracy(高精度) Battery_Saving(节省电量) Device_Sensors(仅使用设备)
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        option.setGpsFirst(true);
        // 单位是毫秒
        option.setHttpTimeOut(1000 * 30);
        // 传递时间间隔
        option.setInterval(intervalMillis);
        // 缓存策略：默认开启。在定位连续场景下对位置进行缓存处理，发生定位时，会根据缓存的历史定位结果更新定位精度，优化了连续定位场景下的定位结果质量
        option.setNeedAddress(true);
        // 是否单次定位
        option.setOnceLocation(isSingle);
        // 设置是否使用传感器
        option.setOnceLocationLatest(false);
        // 设置网络请求协议。HTTP协议可以适用于更广泛的Android版本，HTTPS协议提供更高的安全性。建议使用HTTPS协议。
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        // 勿动，cacheable WIFI扫描策略
        option.setSensorEnable(false);
        // 设置gps优先模式 模式为true，定位SDK会认为gps是首要定位方式，而且在成功获取gps信息后会直接返回，这样可以提升gps的定位速度。
        option.setWifiScan(true);
        return option;
    }

    public static AMapLocationHelper getInstance() {
        // Created on the first call, and again after destroy() resets instance to null; creating
        // one starts locating at once.
        if (instance == null) {
            instance = new AMapLocationHelper();
        }

        return instance;
    }

    // 获取最后一次定位的信息
    public static AMapLocation getLastKnownLocation(Context context) {
        // The client is built lazily from the given context; if its constructor throws, null is
        // returned and the next call tries again.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return locationClient == null ? null : locationClient.getLastKnownLocation();
    }

    // 初始化定位
    private void initLocation() {
        try {
            // Any exception during setup is caught and printed, leaving mLocationClient null or
            // only partly configured; start and stop do nothing while it is null.
            mLocationClient = new AMapLocationClient(BaseApplication.getInstance());
            clientOption = buildClientOption(isSingleLocation, timeoutMillis);
            // 设置定位参数
            mLocationClient.setLocationOption(clientOption);
            // 设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            //开始定位
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 销毁定位
    public void destroy() {
        // Runs only if the client exists; lastLocation and the static client are kept, so
        // getLastLocation still returns the last fix.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
            clientOption = null;
            locationListener = null;

            // The next getInstance builds a fresh helper; a caller still holding this one finds
            // every start method does nothing.
            instance = null;
        }
    }

    // 获取最后一次定位
    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    // 设置定位监听
    public void setLocationListener(OnLocationGetListener onLocationGetListener) {
        this.locationListener = onLocationGetListener;
    }

    // 开始定位
    public void startLocation() {
        if (null != mLocationClient) {
            // Continuous mode at the 10 s default interval, unlike the restart and request
            // methods, which ask for a single fix.
            clientOption = buildClientOption(false, timeoutMillis);
            mLocationClient.setLocationOption(clientOption);
            mLocationClient.startLocation();
        }
    }

    // 开始定位
    public void startLocationWithInterval(int intervalMillis) {
        if (null != mLocationClient) {
            // Continuous updates at the caller's interval; for example, 5000 requests a fix every
            // 5 seconds.
            clientOption = buildClientOption(false, intervalMillis);
            mLocationClient.setLocationOption(clientOption);
            mLocationClient.startLocation();
        }
    }

    // 重新开始
    public void restartLocation() {
        // Keeps the current locationListener; only the option changes, to single-shot.
        if (null != mLocationClient) {
            // 设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            // 设置定位参数
            clientOption = buildClientOption(true, timeoutMillis);
            mLocationClient.setLocationOption(clientOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    // 重新开始，设置监听器
    public void restartLocationWithListener(OnLocationGetListener onLocationGetListener) {
        // Stored even when the client is null, in which case it is never called.
        this.locationListener = onLocationGetListener;
        if (null != mLocationClient) {
            // 停止定位
            mLocationClient.stopLocation();
            // 设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            // 设置定位参数
            clientOption = buildClientOption(true, timeoutMillis);
            mLocationClient.setLocationOption(clientOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    // 开始请求定位
    public void requestLocationWithListener(OnLocationGetListener onLocationGetListener) {
        // Same as restartLocationWithListener, except that mLocationClient.stopLocation() is not called
        // first.
        this.locationListener = onLocationGetListener;
        if (null != mLocationClient) {
            // 设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            // 设置定位参数
            clientOption = buildClientOption(true, timeoutMillis);
            mLocationClient.setLocationOption(clientOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    // 停止定位
    public void stopLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    // 定位静默监听
    public static abstract class OnLocationGetListeneAdapter implements OnLocationGetListener {
        /**
         * Failures are ignored by default, so a subclass needs to implement only
         * onLocationChanged.
         */
        @Override
        public void onLocationFailed(AMapLocation aMapLocation) {
        }
    }
}
