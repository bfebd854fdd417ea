// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): a polygon overlay the map holds and draws.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolygonOptions getOptions() {
        return options;
    }
}
