/*
 * Joins a SurfaceView preview, a scan overlay view and CaptureActivityHandler into one scanner for
 * an Activity. The constructor runs CameraManager.init before any other method here can reach
 * CameraManager.get(). onResume either opens the camera at once, if the surface exists, or
 * registers this object so surfaceCreated opens it. openCamera reports exactly one code through
 * InitCameraCallBack. Results come back through onScanResult, which gives sound and vibration
 * feedback, forwards the result and, in continuous mode, schedules a preview restart; release
 * tears down the handler, player and driver.
 */
package com.rensarix.baselibrary.view.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.R;
import com.rensarix.baselibrary.view.zxing.camera.CameraManager;
import com.rensarix.baselibrary.view.zxing.decoding.CaptureActivityHandler;
import com.rensarix.baselibrary.view.zxing.decoding.InactivityTimer;
import com.rensarix.baselibrary.view.zxing.view.BaseScanView;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码扫描Util
 */
public class ScanUtil implements SurfaceHolder.Callback, CaptureActivityHandler.ScanResultCallBack {
    public static final String TAG = "ScanUtil";

    private Activity activity; //上下文
    private CaptureActivityHandler handler;
    private SurfaceView surfaceView;
    private BaseScanView scanView;
    /**
     * The caller's receiver; results pass through this class first so it can add feedback and
     * continuous restarts.
     */
    private CaptureActivityHandler.ScanResultCallBack resultCallBack;
    /**
     * True while the preview surface exists; it stops surfaceCreated and onResume from both
     * opening the camera for the same surface.
     */
    private boolean hasSurface;//是否有Surface
    /**
     * This class never assigns these anything but null, so the handler is always built with null
     * formats and character set.
     */
    private Vector<BarcodeFormat> decodeFormats;//解码格式
    private String characterSet;//字符编码

    private boolean playBeep = true; //播放声音
    private boolean vibrate = true;     //是否震动
    private boolean continuousScan = false;  //是否连续扫描
    /**
     * Milliseconds between a result and the automatic preview restart; used only when
     * continuousScan is true.
     */
    private int restartDelay = 2000;  //连续扫描间隔时间
    private MediaPlayer mediaPlayer; //播放器
    private InactivityTimer inactivityTimer; //计时器
    private static final long VIBRATE_DURATION = 200L;  //震动时间
    private static final float BEEP_VOLUME = 0.10f;  //播放音量

    private InitCameraCallBack initCallBack; //初始化回调

    /**
     * Codes for InitCameraCallBack.onInitResult; each openCamera call reports exactly one of them.
     */
    public static final int CAMERA_OK = 0;   //相机可用
    public static final int NO_CAMERA = -1;  //没有相机
    public static final int NO_PERMISSION = -2;  //没有权限
    public static final int OPEN_FAILED = -3; //打开失败


    /**
     * 构造函数
     *
     * @param activity           上下文
     * @param scanSurfaceView    用于相机预览的SurfaceView
     * @param viewFinderView     扫描取景框View
     * @param initCameraCallBack 摄像头初始化回调
     */
    public ScanUtil(Activity activity, SurfaceView scanSurfaceView,
                    BaseScanView viewFinderView, InitCameraCallBack initCameraCallBack,
                    CaptureActivityHandler.ScanResultCallBack resultCallBack) {
        // Missing arguments are only logged; construction goes on regardless.
        if (activity == null || scanSurfaceView == null || viewFinderView == null) {
            Logger.e(TAG, "ScanUtil Required parameter missing");
        }
        this.activity = activity;
        surfaceView = scanSurfaceView;
        scanView = viewFinderView;
        initCallBack = initCameraCallBack;

        this.resultCallBack = resultCallBack;
        initState();
    }


    private boolean hasCameraFeature(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the grant already recorded for this package through PackageManager, without prompting
     * the user.
     */
    private static boolean hasPermission(String permission, Context context) {
        return context.getPackageManager().checkPermission(permission,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 初始化状态
     */
    private void initState() {
        //初始化是否有Surface
        hasSurface = false;
        inactivityTimer = new InactivityTimer(activity);
        //初始化摄像头
        CameraManager.init(activity);
    }


    /**
     * 初始化播放的音频
     */
    private void initBeep() {
        // The player is created once and reused. It is skipped if beeping is off at this moment,
        // and only onResume calls this method, so turning beep on later creates no player until
        // the next resume.
        if (playBeep && mediaPlayer == null) {
            // Points the activity's hardware volume keys at the music stream, the same stream the
            // beep plays on.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load failure no player is kept, so beepAndVibrate plays no sound but still
                // vibrates.
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each play lets the next start replay the sound from its beginning.
            mediaPlayer.seekTo(0);
        }
    };


    /**
     * 震动和发出提示音
     */
    private void beepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }


    /*************************** 回调 *******************************/

    /**
     * 扫描结果回调
     *
     * @param result  扫描结果数据
     * @param barcode 生成的二维码图片
     */

    @Override
    public void onScanResult(Result result, Bitmap barcode) {
        // Each result counts as activity for the inactivity timer before the feedback and
        // forwarding happen.
        inactivityTimer.onActivity();

        beepAndVibrate();

        if (resultCallBack != null) {
            resultCallBack.onScanResult(result, barcode);
        }

        if (continuousScan) {
            // In continuous mode, the handler gets restart_preview after restartDelay ms (2000 by
            // default), so scanning resumes without any call from the caller.
            handler.sendEmptyMessageDelayed(R.id.restart_preview, restartDelay);
        }
    }

    @Override
    public void onScanBitmap(Bitmap bitmap) {
        if (resultCallBack != null) {
            resultCallBack.onScanBitmap(bitmap);
        }
    }


    /****************************** SurfaceView 回调 begin *****************************/

    /**
     * 向{@link CaptureActivityHandler}发送capture_frame消息
     */
    public void decodeFrame() {
        // handleMessage is invoked directly instead of the message being sent, so the capture runs
        // at once on the caller's thread.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = R.id.capture_frame;
            handler.handleMessage(message);
        }
    }

    /**
     * Stop camera preview
     */
    public void stopPreview() {
        CameraManager.get().stopPreview();
    }


    public int getRestartDelay() {
        return restartDelay;
    }

    /**
     * 初始化相机
     *
     * @param holder Holder to the surface.
     */
    public void openCamera(SurfaceHolder holder) {

        // Checks stop at the first failure: no camera hardware gives NO_CAMERA and a missing
        // CAMERA grant gives NO_PERMISSION. Only then are the driver and handler tried.
        if (!hasCameraFeature(activity)) {
            if (initCallBack != null) {
                initCallBack.onInitResult(NO_CAMERA);
            }
            return;
        }

        if (!hasPermission(Manifest.permission.CAMERA, activity)) {
            if (initCallBack != null) {
                initCallBack.onInitResult(NO_PERMISSION);
            }
            return;
        }

        try {
            //打开Camera硬件设备
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
            if (initCallBack != null) {
                initCallBack.onInitResult(OPEN_FAILED);
            }
            return;
        } catch (RuntimeException e) {
            Logger.i(TAG, e.getMessage());
            // A RuntimeException with exactly this message is reported as NO_PERMISSION; any other
            // runtime failure becomes OPEN_FAILED, as an IOException does.
            if ("Method called after release()".equals(e.getMessage())) {
                if (initCallBack != null) {
                    initCallBack.onInitResult(NO_PERMISSION);
                }
                return;
            }
            if (initCallBack != null) {
                initCallBack.onInitResult(OPEN_FAILED);
            }
            return;
        }
        try {
            //创建一个Handler
            if (handler == null) {
                // The handler is built once and kept across resumes; release nulls it, so the next
                // open builds a fresh one.
                handler = new CaptureActivityHandler(activity, scanView, this, decodeFormats, characterSet);
            }
        } catch (Exception e) {
            if (initCallBack != null) {
                initCallBack.onInitResult(OPEN_FAILED);
            }
            return;
        }
        if (initCallBack != null) {
            initCallBack.onInitResult(CAMERA_OK);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation opens the camera; surfaceDestroyed clears the flag, so a
        // recreated surface opens it again.
        if (!hasSurface) {
            hasSurface = true;
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            openCamera(holder);
        }
    }

    /****************************** SurfaceView 回调 end *****************************/

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset; the camera driver stays open until release is called.
        hasSurface = false;
    }

    /**
     * 重启预览
     */
    public void restartPreview() {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = R.id.restart_preview;
            // Like decodeFrame, this handles restart_preview synchronously on the calling thread.
            handler.handleMessage(message);
        }
    }

    /**
     * 启动相机预览
     */
    public void startPreview() {
        CameraManager.get().startPreview();
    }

    /**
     * 设置是否播放提示声音
     *
     * @param playBeep 是否播放
     */
    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }


    /**
     * 设置是否震动
     *
     * @param vibrate 是否震动
     */
    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * 设置连续扫码
     */
    public void setContinuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
    }

    public boolean isContinuousScan() {
        return continuousScan;
    }

    /**
     * 设置连续扫码间隔时间
     */
    public void setRestartDelay(int restartDelay) {
        this.restartDelay = restartDelay;
    }

    /**
     * 是否播放提示声音
     *
     * @return 返回true表示播放
     */
    public boolean isPlayBeep() {
        return playBeep;
    }

    /**
     * 是否震动
     *
     * @return 返回true表示震动
     */
    public boolean isVibrate() {
        return vibrate;
    }

    /**
     * 设置相机模式
     *
     * @param type 相机聚焦模式
     */
    public void setCameraMode(int type) {
        // Forwards to the shared CameraManager, where the meaning of type is defined.
        CameraManager.get().setFocusMode(type);
    }

    /**
     * 设置相机尺寸
     */
    public void setCameraSize(int width, int height) {
        CameraManager.get().setCameraSize(width, height);
    }


    /**
     * 生命周期监听
     */
    public void onPause() {
        // Only the inactivity timer is paused; the camera and handler stay open until release.
        inactivityTimer.onPause();
    }

    public void release() {
        // Teardown runs in order: the handler quits, the beep player is released, then the camera
        // driver closes. Nulling the fields lets a later onResume rebuild them.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        CameraManager.get().closeDriver();
    }

    public void onResume() {
        Logger.d(TAG, "onResume() " + hasSurface);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // With an existing surface the camera opens now; otherwise this object becomes the surface
        // callback and surfaceCreated opens it.
        if (hasSurface) {
            // Surface已存在，直接打开相机
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            openCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the	camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal turns beeping off, and nothing here turns it back on,
        // so the beep stays off until setPlayBeep(true) is called and a later resume runs
        // initBeep.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
    }

    /**
     * 摄像头初始化结果
     */
    public interface InitCameraCallBack {
        /**
         * Receives one of CAMERA_OK, NO_CAMERA, NO_PERMISSION or OPEN_FAILED from openCamera.
         */
        void onInitResult(int code);
    }
}
