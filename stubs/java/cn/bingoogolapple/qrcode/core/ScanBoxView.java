// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which Maven Central does not serve:
// the scan frame drawn over the camera view: a square outline below a top offset.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlyDecodeScanBoxArea;
    private boolean showRect = true;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dp(2));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Whether only the part inside the frame would be decoded. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean getIsOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    private int boxSize() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.min(dp(200), width * 2 / 3);
    }

    private int boxTop() {
        return dp(90);
    }

    /** The y of the frame's bottom edge in this view. */
    public int getScanBottom() {
        return boxTop() + boxSize();
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showRect) {
            return;
        }
        int size = boxSize();
        int left = (getWidth() - size) / 2;
        canvas.drawRect(left, boxTop(), left + size, boxTop() + size, paint);
    }
}
