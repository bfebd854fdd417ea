// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): a circle overlay the map holds and draws;
// it tells whether a point lies within its radius (great-circle distance).
package com.amap.api.maps.model;

import android.location.Location;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public boolean contains(LatLng point) {
        LatLng center = options.getCenter();
        if (point == null || center == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(center.latitude, center.longitude, point.latitude, point.longitude, distance);
        return distance[0] <= options.getRadius();
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public CircleOptions getOptions() {
        return options;
    }
}
