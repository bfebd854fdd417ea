// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): a change of the map's camera, worked out
// against the camera and view size at the moment it is applied.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;
    /** True when the result depends on the view's size (fitting bounds). */
    final boolean needsSize;

    CameraUpdate(Change change, boolean needsSize) {
        this.change = change;
        this.needsSize = needsSize;
    }
}
