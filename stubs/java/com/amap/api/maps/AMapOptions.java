// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): map option constants.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
