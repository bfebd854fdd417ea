// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): camera changes the app asks for. Zoom is
// kept between 3 and 20 as on Amap's maps.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, clamp(zoom), c.tilt, c.bearing), false);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, clamp(c.zoom + amount), c.tilt, c.bearing), false);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds into the view less the given padding on each side. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate((c, w, h) -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            int spaceW = w - left - right;
            int spaceH = h - top - bottom;
            float zoom = c.zoom;
            if (spaceW > 0 && spaceH > 0) {
                double scale = Math.min(spaceW / (256 * (east - west)), spaceH / (256 * (south - north)));
                zoom = clamp((float) (Math.log(scale) / Math.log(2)));
            }
            // The bounds' middle goes to the middle of the padded space, not of the view.
            double size = Projection.worldSize(zoom);
            double x = (west + east) / 2 - (left - right) / 2.0 / size;
            double y = (north + south) / 2 - (top - bottom) / 2.0 / size;
            return new CameraPosition(Projection.fromWorld(x, y), zoom, c.tilt, c.bearing);
        }, true);
    }

    private static float clamp(float zoom) {
        return Float.isNaN(zoom) ? MAX_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
