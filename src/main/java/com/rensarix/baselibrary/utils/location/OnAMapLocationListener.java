/*
 * Empty adapter for the location callback that adds a hook receiving the raw SDK location;
 * subclasses override either method.
 */
package com.rensarix.baselibrary.utils.location;

import com.amap.api.location.AMapLocation;

public class OnAMapLocationListener implements BaseLocationUtils.OnMyLocationListener {
    @Override
    public void onLocationResult(LocationModel locationModel) {

    }

    public void onAMapLocationReceived(AMapLocation location) {

    }
}
