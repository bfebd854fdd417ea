// Stand-in for the app's customised BGAQRCode-Android ZXingView (cn.bingoogolapple.qrcode), which
// Maven Central does not serve: the scan view plus the fork's picture taking. With no camera, a
// taken picture is a plain frame of the preview's size saved as a JPEG in the cache folder and
// handed to the TakeCallBack.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public interface TakeCallBack {
        /** A picture is being taken. */
        void onTakeStart();

        /** The picture was saved at path; return true to keep taking locked until isTaking is reset. */
        boolean onTakeSuccess(String path);
    }

    /** True while a picture is being taken, or after onTakeSuccess returned true. */
    public boolean isTaking;

    private TakeCallBack takeCallBack;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTakeCallBack(TakeCallBack takeCallBack) {
        this.takeCallBack = takeCallBack;
    }

    /** Takes a picture while the camera runs; ignored while one is being taken. */
    public void takePicture() {
        if (!mCameraOpened || isTaking || takeCallBack == null) {
            return;
        }
        isTaking = true;
        takeCallBack.onTakeStart();
        int width = getWidth() > 0 ? getWidth() : 720;
        int height = getHeight() > 0 ? getHeight() : 1280;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        File file = new File(getContext().getCacheDir(), "take_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            isTaking = false;
            return;
        } finally {
            frame.recycle();
        }
        isTaking = takeCallBack.onTakeSuccess(file.getAbsolutePath());
    }

    /** Ends picture taking and drops the callback. */
    public void stopTake() {
        isTaking = false;
        takeCallBack = null;
    }
}
