/*
 * Shows a map with a target circle built from a latitude, longitude and radius passed in the
 * launch intent, and tells the user whether their last located position lies inside it. ToActivity
 * packs the three extras, and onCreate reads them through initViews, draws a marker and a circle,
 * and registers a geofence on the same center. The fence's creation result and its enter/leave
 * broadcasts come back through onGeoFenceCreateFinished and mGeoFenceReceiver and are passed to
 * the handler as messages. Location results from MapUtils call contains(), which toggles the
 * out-of-range marker and the bottom tip panel. One lazily built MapUtils is shared by every
 * method and receives the activity's lifecycle calls.
 */
package com.rensarix.fino.consume.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.ListUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.consume.R;
import com.rensarix.fino.consume.databinding.ActivityFeeMapBinding;
import com.rensarix.fino.consume.databinding.ViewFeeMapMarkerBinding;
import com.rensarix.fino.consume.utils.MapUtils;
import com.rensarix.fino.consume.viewmodel.FeeMapViewModel;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 费用控制高德地图定位
 */
public class FeeMapActivity extends MvBaseActivity<ActivityFeeMapBinding, FeeMapViewModel> implements GeoFenceListener {
    /**
     * TAG is also passed as the last argument to addGeoFence in initGeoFence, besides being the
     * log tag.
     */
    private static final String TAG = "FeeMapActivity";
    /**
     * The same action string builds the fence client's pending intent and the receiver's
     * IntentFilter, so the two must stay equal or fence broadcasts are never received.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "com.example.geofence.polygon";

    /**
     * Extra keys written by ToActivity and read back in initViews; both sides must use these
     * constants.
     */
    private static final String Key_Location_Lat = "Key_Location_Lat";
    private static final String Key_Location_Lon = "Key_Location_Lon";
    private static final String Key_Location_Radius = "Key_Location_Radius";

    /**
     * 传递一个中心点 及 半径
     *
     * @param latitude  中心纬度
     * @param longitude 中心经度
     * @param radius    半径
     */
    public static void ToActivity(Context context, String latitude, String longitude, int radius) {
        // Latitude and longitude travel as strings and are parsed only in initData, so text that
        // is not a number reaches the activity and fails there.
        Intent intent = new Intent(context, FeeMapActivity.class);
        intent.putExtra(Key_Location_Lat, latitude);
        intent.putExtra(Key_Location_Lon, longitude);
        intent.putExtra(Key_Location_Radius, radius);
        context.startActivity(intent);
    }

    /**
     * Created on the first getMapUtils call; every other method reaches the map through that
     * getter, never through this field directly.
     */
    private MapUtils mapUtils = null;

    private GeoFenceClient fenceClient = null;

    // 触发围栏的行为
    private int activatesAction = 3;


    /**
     * Message codes shared by the senders (onGeoFenceCreateFinished, the broadcast receiver) and
     * the handler's switch.
     */
    private final int Fence_Create_Success = 1;
    private final int Fence_Create_Failed = 2;
    private final int Fence_Status = 3;
    /**
     * Bundle key under which the created fence list travels from onGeoFenceCreateFinished to the
     * handler.
     */
    private final String Key_Fence_Data = "Key_Fence_Data";

    /**
     * Raw values from the intent; initViews gives radius a default of 10 when the extra is absent.
     */
    private String latitude;
    private String longitude;
    private int radius;

    /**
     * Assigned in initData; while it is null, contains() returns without changing the panel or
     * marker.
     */
    private Circle circleOverlay;
    private Marker outScopeMarker; //范围外的标记

    /**
     * 定位成功后判断是否在目的地范围以内，以此来决定是否显示tips
     */
    private void contains() {
        // Returns early with no fix or no circle, and any exception is swallowed, leaving the
        // panel and marker as they were; for a fix inside the circle the panel and marker are
        // hidden, for one outside both are shown.
        try {
            if (getMapUtils().getLastLatLng() == null) return;
            if (circleOverlay == null) return;
            if (circleOverlay.contains(getMapUtils().getLastLatLng())) {
                /**范围内*/
                hideBottomView();
                if (outScopeMarker != null) outScopeMarker.setVisible(false);
            } else {
                /**范围外*/
                if (outScopeMarker != null) outScopeMarker.setVisible(true);
                showBottomView(getString(R.string.txt_title_out_circle_title), getString(R.string.txt_title_out_circle_desc));
            }
        } catch (Exception ignore) {

        }
    }


    /**
     * Converts the fence's DPoint center to a map LatLng and draws it with the fence's own radius.
     */
    private void drawCircle(GeoFence fence) {
        try {
            getMapUtils().drawCircle(new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude()), fence.getRadius());
        } catch (Exception e) {
            Logger.e(TAG, "drawCircle  : " + e.getMessage());
        }
    }

    /**
     * After drawing one fence, moves the camera to the bounds built by MapUtils' bounds builder
     * with padding 100, so each drawn fence re-fits the view.
     */
    private void drawFence(GeoFence fence) {
        try {
            // 围栏类型：0、2 画圆，1、3 画多边形
            switch (fence.getType()) {
                case 0:
                    drawCircle(fence);
                    break;
                case 1:
                    drawPolygon(fence);
                    break;
                case 2:
                    drawCircle(fence);
                    break;
                case 3:
                    drawPolygon(fence);
                    break;
                default:
                    break;
            }

            LatLngBounds bounds = getMapUtils().getBoundsBuilder().build();
            getMapUtils().getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            Logger.e(TAG, "onReceive  : " + e.getMessage());
        }
    }

    /**
     * Serializes the threads started by drawFence2Map so that the containsKey check and the put on
     * fenceMap cannot interleave between two threads.
     */
    private final Object lock = new Object();

    /**
     * Fence id to fence, for fences already drawn; read and written only while holding lock.
     */
    private final HashMap<String, GeoFence> fenceMap = new HashMap<>();

    /**
     * 异步添加，防止阻塞
     */
    private void drawFence2Map(final List<GeoFence> fences) {
        // A null or empty list returns before any thread is created.
        if (ListUtils.isEmpty(fences)) return;
        // Each call starts its own thread, and concurrent calls wait on lock, so fences are drawn
        // one list at a time.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fences == null || fences.isEmpty())
                            return;
                        for (GeoFence fence : fences) {
                            // Fences whose getFenceId() value is already a key in fenceMap are skipped, so
                            // a repeated delivery of the same fence draws it only once.
                            if (fenceMap.containsKey(fence.getFenceId()))
                                continue;
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable ignored) {

                }
            }
        };
        thread.start();
    }

    private void drawPolygon(GeoFence fence) {
        try {
            // Each inner point list becomes a separate polygon; a null or empty outer list draws
            // nothing.
            List<List<DPoint>> polygonPoints = fence.getPointList();
            if (polygonPoints == null || polygonPoints.isEmpty()) {
                return;
            }
            //多边形
            for (List<DPoint> points : polygonPoints) {
                List<LatLng> latLngs = new ArrayList<>();
                for (DPoint p : points) {
                    latLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
                getMapUtils().drawPolygon(latLngs);
            }
        } catch (Exception e) {
            Logger.e(TAG, "drawPolygon  : " + e.getMessage());
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the activity; instrumentation begin and end calls bracket each message.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            try {
                String customId = null;
                switch (msg.what) {
                    case Fence_Create_Success:
                        customId = (String) msg.obj;
                        msg.what = Fence_Create_Success;
                        Bundle bundle = msg.getData();
                        // The fences are unpacked from the bundle and drawn on a background thread
                        // through drawFence2Map.
                        List<GeoFence> fences = bundle.getParcelableArrayList(Key_Fence_Data);
                        drawFence2Map(fences);
                        break;
                    case Fence_Create_Failed:
                        customId = (String) msg.obj;
                        msg.what = Fence_Create_Failed;
                        int errorCode = msg.arg1;
                        // Shows the error page with the SDK code inserted, for example errorCode 7
                        // gives 地理围栏添加失败(7).
                        getBasePageHelper().showError(-1, String.format("地理围栏添加失败(%d)", errorCode), null, false);
                        break;
                    case Fence_Status:
                        customId = (String) msg.obj;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Logger.e(TAG, "handleMessage  : " + e.getMessage());
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    /**
     * 接收触发围栏后的广播
     */
    private final BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only broadcasts carrying the fence action are handled; anything thrown while
                // reading the extras is caught and logged.
                if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                    Bundle bundle = intent.getExtras();
                    String customId = bundle.getString("customId");
                    String fenceId = bundle.getString("fenceid");
                    //status标识的是当前的围栏状态，不是围栏行为
                    int event = bundle.getInt("event");

                    // 1 进入，2 离开，3 停留，4 定位失败
                    StringBuffer sb = new StringBuffer();
                    switch (event) {
                        case 1:
                            sb.append("进入围栏 ");
                            break;
                        case 2:
                            sb.append("离开围栏 ");
                            break;
                        case 3:
                            sb.append("停留在围栏内 ");
                            break;
                        case 4:
                            sb.append("定位失败");
                            break;
                        default:
                            break;
                    }

                    // The ids are left out of the log only for event 4; every other value, 0
                    // included, logs the fence id.
                    if (event != 4) {
                        if (!TextUtils.isEmpty(customId)) {
                            sb.append(" customId: " + customId);
                        }
                        sb.append(" fenceId: " + fenceId);
                    }
                    Logger.i(TAG, "onReceive  : " + sb.toString());
                    // The status is forwarded to the handler with customId in obj and the event in
                    // arg1.
                    Message msg = Message.obtain();
                    msg.obj = customId;
                    msg.arg1 = event;
                    msg.what = Fence_Status;
                    AsynchronousInstrumentation.sendMessage(handler, msg);
                }
            } catch (Exception e) {
                Logger.e(TAG, "onReceive  : " + e.getMessage());
            }
        }
    };

    /**
     * Left empty; setup happens in initViews, which onCreate calls directly.
     */
    @Override
    protected void initView() {

    }

    /**
     * initData runs before locationPermission, and location starts only in the permission
     * callback, so the circle normally exists by the time a location result calls contains().
     */
    protected void initViews() {
        getToolbar().setMainTitle(getString(R.string.title_fee_map));
        hideBottomView();
        latitude = getIntent().getStringExtra(Key_Location_Lat);
        longitude = getIntent().getStringExtra(Key_Location_Lon);
        radius = getIntent().getIntExtra(Key_Location_Radius, 10);

        // A clickable panel takes the touches made on it instead of letting them reach the map
        // underneath.
        mBinding.viewBottom.setFocusableInTouchMode(true);
        mBinding.viewBottom.setClickable(true);

        initData();
        locationPermission();
    }

    private void hideBottomView() {
        mBinding.viewBottom.setVisibility(View.GONE);
    }

    private void initData() {
        // With missing coordinates only the error page is shown: no marker, circle or fence is
        // created, though initViews still requests location.
        if (StringUtils.isEmptyText(latitude) || StringUtils.isEmptyText(longitude)) {
            getBasePageHelper().showError(-1, getString(R.string.err_msg_param_null), null, false);
            return;
        }

        try {
            // A parse failure jumps to the empty catch below, leaving outScopeMarker and
            // circleOverlay null, so contains() does nothing afterwards.
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

            ViewFeeMapMarkerBinding markerBinding = ViewFeeMapMarkerBinding.inflate(getLayoutInflater(), null, false);
            // The marker icon is rendered from an inflated layout view; it starts hidden and
            // contains() shows it when the user is outside the circle.
            MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerBinding.getRoot())).draggable(true);
            markerOptions.position(latLng);
            outScopeMarker = getMapUtils().addMarker(markerOptions);
            outScopeMarker.setVisible(false);
            // The returned circle is kept because contains() tests positions against it.
            circleOverlay = getMapUtils().drawCircle(latLng, radius);
            getMapUtils().getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(getMapUtils().getBoundsBuilder().build(), 100));
            // The geofence uses the same center and radius as the drawn circle.
            initGeoFence(new DPoint(latLng.latitude, latLng.longitude));

            // Runs at once in case a fix already exists; without one it returns and waits for
            // onLocationResult.
            contains();
        } catch (Exception ignore) {
        }

    }

    /**
     * Sets up the fence client on the given circle: its result comes to onGeoFenceCreateFinished,
     * its enter/leave broadcasts to mGeoFenceReceiver.
     */
    private void initGeoFence(DPoint center) {
        // Built on the application context rather than the activity.
        fenceClient = new GeoFenceClient(getApplicationContext());
        fenceClient.setActivateAction(activatesAction);
        fenceClient.setGeoFenceListener(this);
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        IntentFilter filter = new IntentFilter(GEOFENCE_BROADCAST_ACTION);
        // From API 33 the receiver is registered as not exported, so only broadcasts from inside
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGeoFenceReceiver, filter);
        }
        // Fence creation is asynchronous; its result arrives in onGeoFenceCreateFinished.
        fenceClient.addGeoFence(center, radius, TAG);
    }

    private void locationPermission() {
        // Both coarse and fine location are requested; once permission is granted the callback
        // starts the location client if MapUtils has one.
        List<String> premList = new ArrayList<>();
        premList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        premList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionUtils.INSTANCE.requestPermissions(mContext, premList, getString(R.string.txt_loaction_permissions_tips), "定位权限使用说明", "定位权限用于查看费用控制范围查看", () -> {
            if (getMapUtils().getLocationClient() != null)
                getMapUtils().getLocationClient().startLocation();
            return null;
        });
    }

    /**
     * The first call creates MapUtils, binds it to mBinding.map and turns off the zoom and
     * my-location buttons, so it must not run before the binding exists; onCreate makes that first
     * call after super.onCreate.
     */
    public MapUtils getMapUtils() {
        if (mapUtils == null) {
            mapUtils = new MapUtils(new MapUtils.MapListener() {
                @Override
                public MyLocationStyle adjustLocationStyle(MyLocationStyle locationStyle) {
                    // Sets the style's location type to 0 and returns the same style object.
                    locationStyle.myLocationType(0);
                    return locationStyle;
                }

                @Override
                public void onLocationResult(MapUtils.Status status, int code, String message) {
                    // A null status is ignored; success rechecks containment, and failure shows
                    // the panel with the message, or with an empty line when there is none.
                    if (status == null)
                        return;
                    switch (status) {
                        case Status_Location_Success:
                            contains();
                            break;
                        case Status_Location_Failed:
                            showBottomView(getString(R.string.txt_location_failed), StringUtils.isEmptyText(message) ? "" : message);
                            break;
                        default:
                            break;
                    }
                }
            });
            mapUtils.init(FeeMapActivity.this, mBinding.map);
            mapUtils.getAMap().getUiSettings().setZoomControlsEnabled(false);
            mapUtils.getAMap().getUiSettings().setMyLocationButtonEnabled(false);
        }
        return mapUtils;
    }

    private void showBottomView(String title, String desc) {
        Logger.i(TAG, "showBottomView  : " + title + "     " + desc);
        mBinding.viewBottom.setVisibility(View.VISIBLE);
        mBinding.txtTipTitle.setText(StringUtils.isEmptyText(title) ? "" : title);
        desc = StringUtils.isEmptyText(desc) ? "" : desc;
        SpannableStringBuilder ssMsg = new SpannableStringBuilder(desc);
        // The re-location text is appended after two spaces, so the description comes first and
        // the clickable text is last.
        ssMsg.append("  " + getString(R.string.txt_re_location)); //点击重新定位，先添加文字，再设置点击颜色，和点击事件

        //点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Logger.i(TAG, "onClick  : =========");
                FeeMapActivity.this.getMapUtils().getLocationClient().startLocation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(com.rensarix.fino.base.R.color.theme_color));
                ds.setUnderlineText(false);//无下划线
            }
        };
        // The span covers only the last 4 characters; for example a total length of 18 makes
        // characters 14 to 18 clickable, and a tap restarts location.
        ssMsg.setSpan(clickableSpan, ssMsg.length() - 4, ssMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight keeps the tapped text from being tinted.
        mBinding.txtTipDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.txtTipDesc.setFocusable(true);
        mBinding.txtTipDesc.setHighlightColor(Color.TRANSPARENT);
        mBinding.txtTipDesc.setText(ssMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        try {
            // The map gets its onCreate with the saved state before initViews draws on it; a
            // failure is printed and initViews still runs.
            getMapUtils().onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            getMapUtils().onDestroy();
            //注销监听广播
            try {
                // Wrapped on its own because unregisterReceiver throws when the receiver was never
                // registered, as happens when initData returns early, and that must not skip
                // removing the fence below.
                unregisterReceiver(mGeoFenceReceiver);
            } catch (Throwable ignored) {
            }
            if (fenceClient != null) {
                fenceClient.removeGeoFence();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
        try {
            Message msg = Message.obtain();
            // On success the list is copied into an ArrayList, which putParcelableArrayList
            // requires, and posted to the handler as Fence_Create_Success.
            if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {//判断围栏是否创建成功
                ArrayList<GeoFence> fences = new ArrayList<>();
                fences.addAll(geoFenceList);

                msg.obj = customId;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(Key_Fence_Data, fences);
                msg.setData(bundle);
                msg.what = Fence_Create_Success;
            } else {
                msg.obj = customId;
                // On failure the SDK error code rides in arg1, and the handler shows it on the
                // error page.
                msg.arg1 = errorCode;
                msg.what = Fence_Create_Failed;
            }
            AsynchronousInstrumentation.sendMessage(handler, msg);
        } catch (Exception e) {
            Logger.e(TAG, "onGeoFenceCreateFinished  : " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Lifecycle calls are forwarded to the map so it pauses and resumes together with the
        // activity.
        getMapUtils().onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        getMapUtils().onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map store its own state next to the activity's, to be handed back in onCreate.
        getMapUtils().onSaveInstanceState(outState);
    }

}
