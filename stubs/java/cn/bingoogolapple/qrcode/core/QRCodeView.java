// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which Maven Central does not serve:
// the camera scan view, with no camera: a plain dark preview with the scan frame over it. It
// keeps the camera, spot and flashlight states the app sets and reports nothing by itself.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final View mPreview;
    protected final ScanBoxView mScanBoxView;
    protected boolean mCameraOpened;
    protected boolean mSpotting;
    protected boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new View(context);
        mPreview.setBackgroundColor(Color.DKGRAY);
        mPreview.setVisibility(View.INVISIBLE);
        addView(mPreview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Shows the preview. */
    public void startCamera() {
        mCameraOpened = true;
        mPreview.setVisibility(View.VISIBLE);
    }

    /** Hides the preview and ends spotting and the flashlight. */
    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        mCameraOpened = false;
        mPreview.setVisibility(View.INVISIBLE);
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    /** Stops spotting and hides the scan frame. */
    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBoxView.setShowRect(false);
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOpened;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    /** Stops the camera and drops the delegate. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
