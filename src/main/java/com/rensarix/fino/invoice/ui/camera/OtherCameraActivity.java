/*
 * Camera screen that uses a scan view only to take photos: code-scan results are ignored and the
 * scan box is hidden. initView wires up the view, requests camera permission, creates an uploader
 * and switches to picture mode. A successful capture calls end, which stops the camera, posts the
 * image path in a CameraPicEvent on the default EventBus and finishes the activity. The camera
 * starts in onStart and stops in onStop, and a sample-tip overlay can be hidden for good through a
 * stored Hawk flag.
 */
package com.rensarix.fino.invoice.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader;
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.model.CameraPicEvent;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityOtherCameraBinding;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.MethodInfo;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 拍照
 */
public class OtherCameraActivity extends MvBaseActivity<ActivityOtherCameraBinding, MvBaseViewModel> implements QRCodeView.Delegate, View.OnClickListener {
    /**
     * Created in initUploader; setScanToPicture sets its path, so initUploader has to run first.
     */
    private FileUploader fileUploader;
    private static final String TAG = "OtherCameraActivity";
    private static final String KEY_TAKEPICTURE_TIP = "TAKEPICTURE_VOUCHER_TIP";
    /**
     * Read by the shutter button, which blocks another shot once nine or more entries are held.
     */
    ArrayList<String> paths = new ArrayList<>();
    /**
     * The uploader listener adds each successfully uploaded task here.
     */
    private LinkedList<UploadTask> uploadTasks = new LinkedList<>();
    /**
     * Flashlight state: true while the torch is on; setScanToPicture resets it to false.
     */
    private boolean isOpen = false;

    private void initUploader() {
        fileUploader = new FileUploader();
        fileUploader.setListener(new IFileUpload.Listener() {

            @Override
            public void onUploadProgress(UploadTask uploadTask) {

            }

            @Override
            public void onUploadStart(UploadTask uploadTask) {

            }

            @Override
            public void onUploadSuccess(UploadTask uploadTask) {
                Logger.e(TAG, "onUploadSuccess " + uploadTask.getUrl());
                uploadTasks.add(uploadTask);
            }

            @Override
            public void onUploadFailed(UploadTask uploadTask) {

            }
        });
    }


    /**
     * @Describe 切换到拍照模式
     */
    private void setScanToPicture() {
        isOpen = false;
        fileUploader.setFilePath("invoice");
        // Clears the view's taking flag before the camera restarts, so the next shutter press
        // starts a fresh capture.
        mBinding.zxingview.isTaking = false;
        mBinding.scanLyPicContent.setVisibility(View.VISIBLE);
        mBinding.zxingview.startCamera();
        mBinding.lyScanCode.setVisibility(View.GONE);
        mBinding.zxingview.setVisibility(View.VISIBLE);
    }


    private void showCameraAction() {
        // The camera starts only in the granted callback; the lambda returns null to satisfy the
        // callback's return type.
        PermissionUtils.INSTANCE.requestCameraPermission(mContext, () -> {
            mBinding.zxingview.startCamera();
            return null;
        });
    }



    public static void toActivity(Context from) {
        from.startActivity(new Intent(from, OtherCameraActivity.class));
    }

    private void vibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
    }

    @Override
    protected boolean IsDefaultLayout() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing calls bracket super.onCreate so that its work is measured.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    public void end(String url) {
        // Stops the preview and detection before posting the result and finishing.
        mBinding.zxingview.stopCamera();
        mBinding.zxingview.stopSpot();
        EventBus.getDefault().post(new CameraPicEvent(url));
        finish();
    }

    @Override
    protected void initView() {
        mBinding.zxingview.setDelegate(this);
        showCameraAction();
        initUploader();
        // Decoding is not limited to the scan box, and stopSpotAndHiddenRect stops detection and
        // hides the box, leaving a plain preview.
        mBinding.zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        mBinding.zxingview.stopSpotAndHiddenRect();
        // Posted so the scan box is laid out before its bottom edge is read; scan_view is then set
        // 30dp shorter than that edge.
        mBinding.zxingview.post(() -> {
            int resetHeight = mBinding.zxingview.getScanBoxView().getScanBottom() - DisplayUtil.dip2px(mContext, 30.0F);
            ViewUtil.setViewHeight(findViewById(R.id.scan_view), resetHeight);
        });

        mBinding.zxingview.setTakeCallBack(new ZXingView.TakeCallBack() {
            @Override
            public void onTakeStart() {

            }

            @Override
            public boolean onTakeSuccess(String imgCliPath) {
                end(imgCliPath);
                return true;
            }
        });
        // Runs after initUploader, because it sets the uploader's file path.
        setScanToPicture();

        //如果用户选择了不再提示，则记忆不提示
        if (!Hawk.get(KEY_TAKEPICTURE_TIP, false)) {
            mBinding.lySample.setVisibility(View.VISIBLE);
        }
        // All five views share this activity as their click listener, and onClick tells them apart
        // by id.
        View[] views = new View[]{mBinding.tvOpenFlashlight2, mBinding.takePicTvTake, mBinding.back, mBinding.tvCloseSample, mBinding.lySample};
        for (View view : views) {
            view.setOnClickListener(this);
        }

    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        // Restarts the preview each time the screen becomes visible, pairing with stopCamera in
        // onStop.
        mBinding.zxingview.startCamera();
        ActivityInfo.endStartTrace(getClass().getName());

    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        mBinding.zxingview.stopCamera();
    }

    @Override
    protected void onDestroy() {
        // Lets the scan view release its resources before the activity tears down.
        mBinding.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

    }

    /**
     * 当环境亮度发生改变时触发该方法
     *
     * @param isDark 是否是黑暗环境
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onClick(View v) {
        // Each exit path has to reach onClickEventEnd, which is why there is an extra call before
        // the early return below.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.tv_open_flashlight2) {
            // isOpen, not the view, decides the toggle: false turns the torch on with the on icon,
            // and true turns it off.
            if (!isOpen) {
                isOpen = true;
                mBinding.zxingview.openFlashlight();
                ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.icon_fashlight_on);
            } else {
                isOpen = false;
                mBinding.zxingview.closeFlashlight();
                ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.icon_flashlight_off);
            }
        } else if (id == R.id.take_pic_tv_take) {
            // Blocks the shot once nine paths are held; for example, a size of 9 shows the toast
            // and returns.
            if (paths != null && paths.size() >= 9) {
                showToast("最多只能连拍9张");
                MethodInfo.onClickEventEnd();
                return;
            }
            //拍照
            mBinding.zxingview.takePicture();

        } else if (id == R.id.back) {
            finish();

        } else if (id == R.id.tv_close_sample) {
            mBinding.lySample.setVisibility(View.GONE);
            // Only a checked box stores the flag, which hides the tip on later visits; otherwise
            // the tip closes for this visit only.
            if (mBinding.checkTip.isChecked()) {
                Hawk.put(KEY_TAKEPICTURE_TIP, true);
            }
        }
        MethodInfo.onClickEventEnd();
    }

}
