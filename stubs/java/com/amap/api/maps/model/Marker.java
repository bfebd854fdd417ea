// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): a marker the map holds and draws, either
// at a map position or pinned to a screen pixel (then its position is the map point under that
// pixel). Marker animations are kept but not played: the pin is drawn still.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixel;
    private boolean visible = true;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    /** Pins the marker to this screen pixel: it stays there while the map moves under it. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        map.redraw();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.redraw();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        map.redraw();
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
