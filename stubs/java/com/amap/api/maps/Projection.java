// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): converts between map points and the map
// view's pixels for the current camera (Web Mercator, 256-pixel tiles, no tilt or rotation).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double size = worldSize(camera.zoom);
        double x = worldX(point.longitude) - worldX(camera.target.longitude);
        double y = worldY(point.latitude) - worldY(camera.target.latitude);
        return new Point((int) Math.round(width / 2.0 + x * size), (int) Math.round(height / 2.0 + y * size));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        return fromWorld(worldX(camera.target.longitude) + (point.x - width / 2.0) / size,
                worldY(camera.target.latitude) + (point.y - height / 2.0) / size);
    }

    /** Width of the whole world in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width (0 at 180°W). */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height (0 at the top). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double latitude = 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, x * 360 - 180);
    }
}
