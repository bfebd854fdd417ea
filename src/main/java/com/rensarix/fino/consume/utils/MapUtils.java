/*
 * Wraps an AMap MapView for location display and overlay drawing. init binds the map, registers
 * this object as the map's location source and applies the location-dot style. When the map calls
 * activate, a high-accuracy location client starts with a 3 s interval. Each fix is then sent both
 * to the map's listener, which draws the dot, and to the MapListener. Markers are tracked for
 * clearMarkers, while circles and polygons extend one shared bounds builder. The lifecycle methods
 * forward to the MapView, so init must run before them.
 */
package com.rensarix.fino.consume.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.consume.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 地图工具
 **/
public class MapUtils implements AMapLocationListener, LocationSource {
    private static final String TAG = "MapUtils";

    /**
     * In this class, only the two location constants are ever passed to onLocationResult.
     */
    public enum Status {
        Status_Location_Success(1), Status_Location_Failed(2), Type_RePwd(2), Type_RePayPwd(4);
        private int value;

        Status(int value) {
            this.value = value;
        }
    }

    /**
     * Callbacks to the screen that owns the map. adjustLocationStyle receives the default dot
     * style and may return a replacement, or null to keep the default.
     */
    public interface MapListener {
        /**
         * 调整定位样式
         */
        MyLocationStyle adjustLocationStyle(MyLocationStyle style);

        /**
         * 定位结果回调
         */
        void onLocationResult(Status status, int errCode, String errInfo);
    }

    /**
     * Set by init and used by activate to construct the location client.
     */
    private Context context;
    private MapView mapView;
    // 定位驱动
    private AMapLocationClient locationClient;

    // 定位配置
    private AMapLocationClientOption locationOption;

    /**
     * Null until the first successful fix; after that it is overwritten on every successful
     * update.
     */
    private LatLng lastLatLng;
    //定位间隔时间，单位毫秒
    private final int interval = 3 * 1000;
    // 定位事件监听者
    private OnLocationChangedListener locationChangedListener;
    public static final float STROKE_WIDTH = (float) 5.0;
    /**
     * An alpha of 180 out of 255 makes the blue outline partly transparent. The same outline and
     * fill colours are used for both circles and polygons.
     */
    public static final int STROKE_COLOR = Color.argb(180, 63, 145, 252);
    public static final int FILL_COLOR = Color.argb(163, 118, 212, 243);
    private AMap aMap;
    /**
     * Collects every point added by drawCircle and drawPolygon. It is never reset here, so the
     * bounds keep growing across draws until a caller uses getBoundsBuilder.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Holds only markers added through addMarker, so clearMarkers can remove exactly those.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * 地图工具监听者
     */
    private MapListener mapListener;

    public MapUtils(MapListener mapListener) {
        setMapListener(mapListener);
    }

    // 初始化地图
    private void initMap() {
        // Requires aMap to be non-null. Any exception is printed and swallowed, so the map may be
        // left only partly configured.
        try {
            aMap.setLocationSource(this);
            final UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);//true显示默认的定位按钮
            uiSettings.setRotateGesturesEnabled(false);//禁止地图的方向旋转

            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类

            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));// 设置定位图标
            // The transparent stroke, the zero width and the transparent fill together hide the
            // accuracy circle around the dot.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位图标外边框的颜色
            myLocationStyle.strokeWidth(0);// 设置外圆宽度为0 达到隐藏效果
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法
            // 定位1次，且将视角移动到地图中心点
            myLocationStyle.myLocationType(1);
            // 监听者可调整定位蓝点样式，返回空时沿用默认样式
            MyLocationStyle adjustedStyle = mapListener == null ? null : mapListener.adjustLocationStyle(myLocationStyle);
            if (adjustedStyle != null) myLocationStyle = adjustedStyle;
            aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
            // Turning the location layer on is what leads the map to call activate on this
            // location source.
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        try {
            // Updates are dropped while deactivated, when the map listener is null, and also when
            // the location is null.
            if (locationChangedListener != null && location != null) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) { //0表示定位成功
                    Logger.i(TAG, "onLocationChanged  : " + location.toStr());
                    // The map listener is fed before lastLatLng and the MapListener are updated,
                    // so the dot already shows the fix they report.
                    locationChangedListener.onLocationChanged(location);// 显示定位蓝点,必须调用方可显示定位结果
                    lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    if (mapListener != null) {
                        mapListener.onLocationResult(Status.Status_Location_Success, location.getErrorCode(), location.getLocationDetail());
                    }
                } else {
                    // This text is only logged; the MapListener gets the error code and the
                    // trimmed detail instead.
                    String text = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                    String loct = location.getLocationDetail();
                    if (!StringUtils.isEmptyText(loct)) {
                        // Keeps the part before the first '#'. For example, "net error#1203"
                        // becomes "net error", while a detail with no '#' passes unchanged.
                        if (loct.indexOf("#") >= 0) loct = loct.substring(0, loct.indexOf("#"));
                    }
                    Logger.e(TAG, "onLocationChanged  : " + text);
                    if (mapListener != null) {
                        mapListener.onLocationResult(Status.Status_Location_Failed, location.getErrorCode(), loct);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is created only when none exists. A
        // repeated activation therefore just redirects fixes.
        locationChangedListener = listener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
                locationClient.setLocationListener(this);
                locationClient.setLocationOption(getLocationOption());
                //开始定位
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
                // The reference is kept before locationClient is nulled, so the half-built client
                // can still be destroyed. The next activate will then try again from scratch.
                AMapLocationClient failedClient = locationClient;
                locationClient = null;
                if (failedClient != null) {
                    try {
                        failedClient.onDestroy();
                    } catch (Exception ignored) {
                    }
                }
                if (mapListener != null) {
                    // Construction or start failures reach the screen as a failed result with the
                    // init-failure code and the exception message.
                    mapListener.onLocationResult(Status.Status_Location_Failed, AMapLocation.ERROR_CODE_FAILURE_INIT, e.getMessage());
                }
            }
        }
    }

    /**
     * 初始化地图
     */
    public void init(CusBaseActivity context, MapView view) {
        try {
            Logger.i(TAG, "Init  : ");
            // The context is stored before initMap, so it is already there when enabling the
            // location layer leads to activate, which needs it for the client.
            this.context = context;
            mapView = view;
            // Only the first call fetches the map, zooms and configures it. Later calls just
            // replace context and mapView.
            if (aMap == null) {
                aMap = view.getMap();
                // zoomBy is relative, so this raises the current zoom level by 6 rather than
                // setting an absolute level.
                aMap.moveCamera(CameraUpdateFactory.zoomBy(6f));//调整地图缩放等级
                initMap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加标记
     */
    public Marker addMarker(MarkerOptions options) {
        try {
            // If init has not set aMap, the resulting exception is caught and null is returned
            // without touching the list.
            Marker marker = aMap.addMarker(options);
            markers.add(marker);
            return marker;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过经纬度和半径计算出多边形顶点
     */
    public List<LatLng> getCircleVertices(LatLng center, double radius) {
        // Returns the west, north, east and south extreme points of the circle, in that order, for
        // use as bounds. For example, at latitude 0 with a radius of 1000 m, both offsets are
        // about 0.008993 degrees. At latitude 60, cos is 0.5, so the longitude offset doubles to
        // about 0.017987 degrees. A radius of 0 yields four copies of the centre.
        List<LatLng> latlngList = new ArrayList<>();
        double latitude = center.latitude;
        double longitude = center.longitude;

        double lngR = 4.003017359204114E07 * Math.cos(latitude * Math.PI / 180);  // 所在纬线的周长（米）
        // Inverting the parallel's length in metres gives degrees of longitude per metre, which
        // grows as the latitude moves away from the equator.
        lngR = 360 / lngR; // 每米对应的经度

        // Meridians are treated as the same length as the equator, so degrees of latitude per
        // metre stay constant.
        double latR = 360 / 4.003017359204114E07; // 每米对应的纬度
        double l = longitude - lngR * radius;
        double r = lngR * radius + longitude;
        latR *= radius;
        double t = latitude + latR;
        double b = latitude - latR;

        LatLng latLngL = new LatLng(latitude, l); // 圆左点
        LatLng latLngR = new LatLng(latitude, r); // 圆右点
        LatLng latLngT = new LatLng(t, longitude); // 圆上点
        LatLng latLngB = new LatLng(b, longitude); // 圆下点
        latlngList.add(latLngL);
        latlngList.add(latLngT);
        latlngList.add(latLngR);
        latlngList.add(latLngB);
        return latlngList;
    }

    /**
     * 定位停止
     */
    @Override
    public void deactivate() {
        try {
            // The listener is cleared first, so a fix that arrives during shutdown is ignored by
            // onLocationChanged.
            locationChangedListener = null;
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            // Nulling the client lets the next activate build a new one.
            locationClient = null;
        } catch (Exception e) {
            Logger.e(TAG, "deactivate  : " + e.getMessage());
        }
    }

    /**
     * 画圈框，并返回该覆盖物
     */
    //绘制最新的覆盖物
    public Circle drawCircle(LatLng latLng, double radius) {
        try {
            // The bounds are extended before the circle is added, so they still include it even if
            // addCircle throws.
            List<LatLng> latLngs = getCircleVertices(latLng, radius);
            for (LatLng latlng : latLngs) { //多边形圆弧处理
                boundsBuilder.include(latlng);
            }
            // Circles drawn here are not put in markers, so clearMarkers leaves them on the map.
            return aMap.addCircle(new CircleOptions().center(latLng)
                    .radius(radius)//设置半径单位为米
                    .strokeColor(STROKE_COLOR)//边框颜色
                    .visible(true) //是否可视-设置为false后地图上将不显示此圆形。
                    .fillColor(FILL_COLOR)//填充颜色
                    .strokeWidth(STROKE_WIDTH));//边框宽度
        } catch (Exception e) {
            Logger.e(TAG, "drawCircle  : " + e.getMessage());
            return null;
        }
    }

    /**
     * 多边形绘制
     */
    public Polygon drawPolygon(List<LatLng> latlngList) {
        try {
            PolygonOptions polygonoptions = new PolygonOptions();
            polygonoptions.addAll(latlngList);
            // Every vertex goes into the shared bounds, so a later fit covers the whole polygon.
            for (LatLng latlng : latlngList) { //多边形 地图区域自适应时候处理
                boundsBuilder.include(latlng); //把所有点都include进去（LatLng类型）
            }
            polygonoptions
                    .strokeColor(STROKE_COLOR)//边框颜色
                    .fillColor(FILL_COLOR)//填充颜色
                    .strokeWidth(STROKE_WIDTH);//边框宽度
            // If aMap is null, the exception is logged and null is returned, but the points are
            // already in boundsBuilder.
            return aMap.addPolygon(polygonoptions);//添加多边形
        } catch (Exception e) {
            Logger.e(TAG, "drawPolygon  : " + e.getMessage());
            return null;
        }
    }

    public LatLngBounds.Builder getBoundsBuilder() {
        return boundsBuilder;
    }

    public LatLng getLastLatLng() {
        return lastLatLng;
    }

    public AMapLocationClient getLocationClient() {
        return locationClient;
    }

    public AMap getAMap() {
        return aMap;
    }

    /**
     * 获取定位配置
     */
    public AMapLocationClientOption getLocationOption() {
        // Built once and cached, so every client created by activate receives the same option
        // object.
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //定位间隔，单位为毫秒
            locationOption.setInterval(interval);
        }
        return locationOption;
    }


    public void onCreate(Bundle savedInstanceState) {
        try {
            // mapView comes from init; before that, the call throws and only the stack trace is
            // printed.
            mapView.onCreate(savedInstanceState);// 必须要写
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        try {
            // If mapView is null, this line throws first, so the location client below is not
            // destroyed either.
            mapView.onDestroy(); //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
            // The client is destroyed here but not nulled, unlike in deactivate.
            if (null != locationClient) {
                /**
                 * 如果AMapLocationClient是在当前Activity实例化的，
                 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
                 */
                locationClient.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        try {
            mapView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        try {
            mapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
            mapView.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空地图定位标记
     */
    public void clearMarkers() {
        try {
            // Only markers from addMarker are removed. Circles, polygons and the accumulated
            // bounds stay as they are.
            if (markers != null && markers.size() > 0) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initMap reads the listener only once, on the first init, for the dot style. A later
     * replacement only affects location results.
     */
    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }
}
