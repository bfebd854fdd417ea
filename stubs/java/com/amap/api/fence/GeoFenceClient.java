// Stand-in for the AMap location SDK's geofence part (com.amap.api:location): adds round fences,
// reports them created to the listener, and broadcasts on the caller's action whether the device's
// last-known fix (Android's LocationManager) is in or out of each fence, as the activate action asks.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener listener;
    private String action;
    private int activateAction = GEOFENCE_IN;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence("fence" + (fences.size() + 1), customId, center, radius);
        fences.add(fence);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeoFenceCreateFinished(Collections.singletonList(fence), GeoFence.ADDGEOFENCE_SUCCESS, customId);
            }
            // Each fence is checked only here, once, as it is added; the SDK keeps watching after
            // that and broadcasts again whenever the device crosses a fence.
            report(fence);
        });
    }

    public void removeGeoFence() {
        fences.clear();
    }

    private void report(GeoFence fence) {
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (fix == null && manager != null) fix = manager.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        if (action == null || fix == null || !fences.contains(fence)) {
            return;
        }
        float[] distance = new float[1];
        Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), fence.getCenter().getLatitude(), fence.getCenter().getLongitude(), distance);
        // Only IN or OUT is sent; STAYED, which the SDK reports once the device has stayed inside
        // a while, never comes from this stub.
        int status = distance[0] <= fence.getRadius() ? GEOFENCE_IN : GEOFENCE_OUT;
        if ((activateAction & status) == 0) {
            return;
        }
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status)
                .putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId())
                .putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId()));
    }
}
