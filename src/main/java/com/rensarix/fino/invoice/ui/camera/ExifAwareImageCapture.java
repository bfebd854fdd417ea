/*
 * Writes a saved photo's EXIF orientation from the device's physical orientation, tracked by an
 * OrientationEventListener rather than taken from the screen rotation. The constructor enables the
 * listener when the device can detect orientation, and the listener buckets raw angles into
 * Surface rotation constants held in rotation. writeExifOrientation converts that value to
 * degrees, then to an EXIF orientation, and writes it together with software and date tags. Call
 * release when done so the sensor listener is disabled; after release, the stored rotation reads
 * as 0.
 */
package com.rensarix.fino.invoice.ui.camera;

import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExifAwareImageCapture {
    private static final String TAG = "ExifAwareImageCapture";
    private final Context context;
    private OrientationEventListener orientationListener;
    /**
     * Holds a Surface.ROTATION_* constant (0 to 3), not degrees; the listener writes it and the
     * EXIF write reads it.
     */
    private int rotation = 0;
    /**
     * Tracks whether the listener is currently enabled, so enable and disable each act only on a
     * state change.
     */
    private boolean listenerEnabled = false;
    /**
     * When false, orientation callbacks are ignored and rotation keeps its last value.
     */
    private boolean orientationEnabled = true;

    public ExifAwareImageCapture(Context context) {
        this.context = context;
        initOrientationListener();
    }

    /**
     * Converts the stored rotation constant to degrees; for example, ROTATION_90 (value 1) gives
     * 90. It returns 0 when no WindowManager is available.
     */
    private int getDeviceRotation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return 0;

        windowManager.getDefaultDisplay().getRotation();
        // 使用方向监听记录的方向，而非屏幕旋转
        Log.i(TAG, "当前旋转的方向: " + rotation);
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }

    }

    /**
     * Only exact values 90, 180 and 270 map to rotations; any other value, including 0, gives
     * ORIENTATION_NORMAL.
     */
    private int toExifOrientation(int degrees) {
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;   // 向右旋转90度
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;  // 旋转180度
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;  // 向右旋转270度
            case 0:
            default:
                return ExifInterface.ORIENTATION_NORMAL;      // 正常方向
        }
    }

    private String formatDateTime() {
        // EXIF DateTime uses colons in the date part; Locale.US keeps the digits ASCII regardless
        // of the device locale.
        return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date());
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN is reported when the device lies close to flat, so the last
                // known rotation is kept.
                if (!orientationEnabled || orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int newRotation = toOrientationBucket(orientation);

                if (rotation != newRotation) {
                    rotation = newRotation;
                    Log.d(TAG, "设备方向更新: " + newRotation);
                }
            }

            private int toOrientationBucket(int orientation) {
                // Each bucket spans 90 degrees centred on a quadrant. For example, 330 gives
                // ROTATION_0, 100 gives ROTATION_90 and 300 gives ROTATION_270.
                if (orientation >= 315 || orientation < 45) {
                    return Surface.ROTATION_0;
                } else if (orientation >= 45 && orientation < 135) {
                    return Surface.ROTATION_90;
                } else if (orientation >= 135 && orientation < 225) {
                    return Surface.ROTATION_180;
                } else {
                    return Surface.ROTATION_270;
                }
            }
        };

        // If detection is unsupported, rotation stays 0 and photos are tagged as normal.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
            listenerEnabled = true;
            orientationEnabled = true;
            Log.d(TAG, "OrientationEventListener 已启用");
        } else {
            Log.w(TAG, "设备不支持方向检测");
        }
    }

    public void disableOrientationListener() {
        if (orientationListener != null && listenerEnabled) {
            orientationListener.disable();
            listenerEnabled = false;
            orientationEnabled = false;
            Log.d(TAG, "OrientationEventListener 已禁用");
        }
    }

    public void enableOrientationListener() {
        if (orientationListener != null && !listenerEnabled) {
            orientationListener.enable();
            listenerEnabled = true;
            orientationEnabled = true;
            Log.d(TAG, "OrientationEventListener 已手动启用");
        }
    }

    /**
     * Leaves the listener null, so a later enableOrientationListener call does nothing.
     */
    public void release() {
        Log.d(TAG, "开始释放 ExifAwareImageCapture 资源");
        disableOrientationListener();
        if (orientationListener != null) {
            orientationListener = null;
        }
        rotation = 0;
        orientationEnabled = false;
        Log.d(TAG, "ExifAwareImageCapture 资源已释放");
    }

    /**
     * Failures are logged and swallowed, so the caller's flow continues even if tagging fails.
     */
    public void writeExifOrientation(String path) {
        try {
            int deviceRotation = getDeviceRotation();
            int exifOrientation = toExifOrientation(deviceRotation);
            Log.i(TAG, "写入EXIF方向: " + deviceRotation + "° -> EXIF值: " + exifOrientation);
            writeExifToMedia(path, exifOrientation);
        } catch (Exception e) {
            Log.e(TAG, "写入EXIF方向失败: " + e.getMessage(), e);
        }
    }

    private void writeExifToMedia(String path, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // setAttribute takes strings, so the orientation is stored as its integer value in
            // text form.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.setAttribute(ExifInterface.TAG_SOFTWARE, "CustomCamera");
            exif.setAttribute(ExifInterface.TAG_DATETIME, formatDateTime());
            // saveAttributes rewrites the file in place; an IOException here leads to a second
            // attempt.
            exif.saveAttributes();
            Log.i(TAG, "Media Exif写入成功，验证方向: " + exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1));
        } catch (IOException e) {
            Log.e(TAG, "Media Exif写入失败: " + e.getMessage());
            // The second attempt repeats the same write, and its own failure is only logged.
            writeExifWithAndroidX(path, orientation);
        }
    }

    private void writeExifWithAndroidX(String path, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.setAttribute(ExifInterface.TAG_SOFTWARE, "CustomCamera");
            exif.setAttribute(ExifInterface.TAG_DATETIME, formatDateTime());
            exif.saveAttributes();
            Log.i(TAG, "AndroidX Exif写入成功");
        } catch (IOException e) {
            Log.e(TAG, "AndroidX Exif写入也失败: " + e.getMessage());
        }
    }
}
