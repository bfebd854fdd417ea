// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap): a marker or location-dot image, from an app
// resource or drawn from a view when the map first needs it.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The image, made with the map view's context on first use; null when it can't be made. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && view != null) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = Math.max(1, view.getMeasuredWidth());
            int h = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, w, h);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } else if (bitmap == null && resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }
}
