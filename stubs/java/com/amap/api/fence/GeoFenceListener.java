// Stand-in for the AMap location SDK's geofence part (com.amap.api:location): told when fences
// asked for have been created.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
