// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): what feeds the map the device's location
// once the map's location layer is switched on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
