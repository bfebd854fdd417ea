/*
 * Base view for a barcode scanner overlay that holds the candidate result points and the decoded
 * bitmap for subclasses to draw, and repaints whenever the bitmap is set or cleared. Points arrive
 * through addPossibleResultPoint, for example from the ZXing callback while decoding.
 */
package com.rensarix.baselibrary.view.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.zxing.ResultPoint;
import com.rensarix.baselibrary.Logger;

import java.util.Collection;

public class BaseScanView extends View {

    public static final String TAG = "BaseScanView";

    /**
     * Null in this class, so points are collected only once a subclass assigns a collection.
     */
    protected Collection<ResultPoint> possibleResultPoints;
    protected Collection<ResultPoint> lastResultPoints;
    protected Bitmap bitmap;

    public BaseScanView(Context context) {
        super(context);
    }

    public BaseScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        try {
            if (possibleResultPoints != null) {
                // Failures from the collection, such as an unsupported add, are logged and do not
                // reach the decoding caller.
                possibleResultPoints.add(point);
            }
        } catch (Exception e) {
            Logger.e(TAG, "addPossibleResultPoint Exception:" + e);
        }
    }

    /**
     * Sets the bitmap to draw and repaints the view.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void setBitmap(Bitmap barcode) {
        this.bitmap = barcode;
        invalidate();
    }

    /**
     * 清除画面
     */
    public void clearBitmap() {
        this.bitmap = null;
        invalidate();
    }
}
