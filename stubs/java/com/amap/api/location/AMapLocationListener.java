// Stand-in for the AMap location SDK (com.amap.api:location), which needs Amap's servers and an API
// key to report anything: the listener the app registers for fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
