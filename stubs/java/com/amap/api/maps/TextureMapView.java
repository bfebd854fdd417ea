// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): the map view drawn into a texture in the
// SDK; here the same plain map view as MapView (see there).
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
