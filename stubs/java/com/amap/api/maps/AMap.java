// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map draws Amap's tiles from Amap's
// servers. This map keeps its camera and the overlays it is given and draws them over a plain grid
// in its view. It reports itself loaded right after its view's first layout. Camera changes apply at
// once (animateCamera does not animate) and the camera-change listener hears of them on the main
// thread. A camera change that fits bounds before the view has a size is applied again after layout.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final int GRID = 64;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** Markers, circles and polygons in the order they were added (drawn in that order). */
    private final List<Object> overlays = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private volatile CameraUpdate pendingFit;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private volatile Location myLocation;
    private boolean loaded;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        if (update.needsSize && (view.getWidth() == 0 || view.getHeight() == 0)) {
            pendingFit = update;
        }
        camera = update.change.apply(camera, view.getWidth(), view.getHeight());
        final CameraPosition now = camera;
        redraw();
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(now);
                cameraListener.onCameraChangeFinish(now);
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        redraw();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        overlays.add(circle);
        redraw();
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        overlays.add(polygon);
        redraw();
        return polygon;
    }

    public void clear() {
        overlays.clear();
        redraw();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Switching on asks the location source for fixes; each fix is drawn as a dot. */
    public void setMyLocationEnabled(boolean enabled) {
        // Without a location source the layer stays off here, whereas the SDK's map can locate on
        // its own with no source set.
        if (enabled == myLocationEnabled || locationSource == null) {
            myLocationEnabled = enabled && locationSource != null;
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(this::onMyLocation);
        } else {
            locationSource.deactivate();
            myLocation = null;
            redraw();
        }
    }

    private void onMyLocation(Location location) {
        boolean first = myLocation == null;
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (type > 1 || (type == 1 && first)) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
        } else {
            redraw();
        }
    }

    /** Stand-in hook: an overlay changed, draw again. */
    public void redraw() {
        view.postInvalidate();
    }

    /** Stand-in hook: a marker removed itself. */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        redraw();
    }

    /** The view was laid out: fit pending bounds to the size now known, then report loaded once. */
    void onLayout() {
        CameraUpdate fit = pendingFit;
        if (fit != null && view.getWidth() > 0 && view.getHeight() > 0) {
            pendingFit = null;
            moveCamera(fit);
        }
        if (!loaded) {
            loaded = true;
            main.post(() -> {
                if (loadedListener != null) {
                    loadedListener.onMapLoaded();
                }
            });
        }
    }

    void onDestroy() {
        setMyLocationEnabled(false);
        overlays.clear();
        loadedListener = null;
        cameraListener = null;
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(220, 216, 208));
        Point origin = projection.toScreenLocation(new LatLng(0, 0));
        int w = view.getWidth();
        int h = view.getHeight();
        for (int x = Math.floorMod(origin.x, GRID); x < w; x += GRID) canvas.drawLine(x, 0, x, h, paint);
        for (int y = Math.floorMod(origin.y, GRID); y < h; y += GRID) canvas.drawLine(0, y, w, y, paint);

        Context context = view.getContext();
        for (Object overlay : overlays) {
            if (overlay instanceof Circle) {
                CircleOptions o = ((Circle) overlay).getOptions();
                if (o.isVisible() && o.getCenter() != null) {
                    Point c = projection.toScreenLocation(o.getCenter());
                    float r = (float) (o.getRadius() / metresPerPixel(o.getCenter().latitude));
                    fillAndStroke(canvas, o.getFillColor(), o.getStrokeColor(), o.getStrokeWidth(), p -> p.addCircle(c.x, c.y, r, Path.Direction.CW));
                }
            } else if (overlay instanceof Polygon) {
                PolygonOptions o = ((Polygon) overlay).getOptions();
                fillAndStroke(canvas, o.getFillColor(), o.getStrokeColor(), o.getStrokeWidth(), p -> {
                    for (LatLng point : o.getPoints()) {
                        Point s = projection.toScreenLocation(point);
                        if (p.isEmpty()) p.moveTo(s.x, s.y); else p.lineTo(s.x, s.y);
                    }
                    p.close();
                });
            } else if (overlay instanceof Marker && ((Marker) overlay).isVisible() && ((Marker) overlay).getPosition() != null) {
                Marker m = (Marker) overlay;
                drawImage(canvas, context, m.getOptions().getIcon(), projection.toScreenLocation(m.getPosition()),
                        m.getOptions().getAnchorU(), m.getOptions().getAnchorV());
            }
        }

        Location me = myLocation;
        if (me != null) {
            LatLng at = new LatLng(me.getLatitude(), me.getLongitude());
            Point s = projection.toScreenLocation(at);
            float accuracy = (float) (me.getAccuracy() / metresPerPixel(at.latitude));
            fillAndStroke(canvas, myLocationStyle.getRadiusFillColor(), myLocationStyle.getStrokeColor(),
                    myLocationStyle.getStrokeWidth(), p -> p.addCircle(s.x, s.y, accuracy, Path.Direction.CW));
            drawImage(canvas, context, myLocationStyle.getMyLocationIcon(), s, 0.5f, 0.5f);
        }
    }

    private interface Shape {
        void build(Path path);
    }

    private void fillAndStroke(Canvas canvas, int fill, int stroke, float strokeWidth, Shape shape) {
        Path path = new Path();
        shape.build(path);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(stroke);
            canvas.drawPath(path, paint);
        }
    }

    /** The image with its anchor on the point; a plain blue dot where there is no image. */
    private void drawImage(Canvas canvas, Context context, BitmapDescriptor icon, Point at, float anchorU, float anchorV) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(context);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, at.x - anchorU * bitmap.getWidth(), at.y - anchorV * bitmap.getHeight(), null);
        } else {
            // For a marker with no icon the SDK draws its default marker pin; this stub draws a
            // plain dot instead.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(63, 145, 252));
            canvas.drawCircle(at.x, at.y, 12, paint);
        }
    }

    private double metresPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / Projection.worldSize(camera.zoom);
    }
}
