/*
 * Runs the camera screen for photographing invoices, using a ZXingView as a plain camera with its
 * scan marker stopped and hidden. Photos taken in single mode, a batch of serial shots (up to
 * nine) or images chosen from the picker are collected in paths, and end() hands them to
 * OcrResultListActivity. A second path takes FileUploader results: each uploaded task is queued in
 * linkedList, requestNext moves it into taskList and posts an OCR request, and toOcrResult counts
 * finished requests against paths.size() to decide whether to finish or return to the camera.
 */
package com.rensarix.fino.invoice.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.ImageHandler;
import com.rensarix.fino.base.image_support.imghandle.uploader.FileUploader;
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.permission.PermissionUtils;
import com.rensarix.fino.base.utils.DisplayUtil;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityTakePicBinding;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.model.OcrInvoicesBean;
import com.rensarix.fino.invoice.ui.ocr.OcrResultListActivity;
import com.rensarix.fino.invoice.util.MyUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 拍照 用ZXingView相机实现
 */

public class TakePictureActivity extends MvBaseActivity<ActivityTakePicBinding, MvBaseViewModel> implements QRCodeView.Delegate, View.OnClickListener {
	private static final String TAG = TakePictureActivity.class.getSimpleName();
	private static final String KEY_TAKEPICTURE_TIP = "TAKEPICTURE_TIP";
	/**
	 * True for single-shot mode, where the first photo ends the screen; false while serial shots
	 * accumulate.
	 */
	boolean singleTake = true;//单独模式
	private String mEnterType, mUserId;
	private ImageHandler imageHandler;
	private FileUploader fileUploader;
	/**
	 * Local paths of captured or picked images, shared by capture, the picker callback, the
	 * nine-shot limit and the completion count in toOcrResult.
	 */
	ArrayList<String> paths = new ArrayList<>();
	/**
	 * Number of OCR requests finished since the last reset, whether they succeeded or failed.
	 */
	private int mTaskCount;
	/**
	 * Uploaded tasks waiting for an OCR request, taken from the head in arrival order.
	 */
	private LinkedList<UploadTask> linkedList = new LinkedList<>();//双向链表
	/**
	 * Tasks whose OCR request is in flight; requestNext uses its size as the concurrency gate.
	 */
	private List<UploadTask> taskList = new ArrayList<>();
	/**
	 * Invoice items gathered from successful OCR responses in the current round.
	 */
	private List<InvoiceBean> mListJson = new ArrayList<>();


	/**
	 * The two extras are read back under the same keys in initView; either may be null.
	 */
	public static void toActivity(Context context, String enterType, String userId) {
		Intent intent = new Intent(context, TakePictureActivity.class);
		intent.putExtra("ENTER_TYPE", enterType);
		intent.putExtra("USER_ID", userId);
		context.startActivity(intent);
	}

	@Override
	protected boolean IsDefaultLayout() {
		return false;
	}

	/**
	 * initUploader must run before setScanToPicture, which sets the upload folder on fileUploader.
	 * The posted resize runs after layout, so the scan box bottom is measured; the tip view's
	 * height becomes that bottom minus 30dp.
	 */
	@Override
	protected void initView() {
		mEnterType = getIntent().getStringExtra("ENTER_TYPE");
		mUserId = getIntent().getStringExtra("USER_ID");
		mBinding.zxingview.setDelegate(this);
		//动态权限申请
		showCameraAction();
		initUploader();
		mBinding.zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(false);
		mBinding.zxingview.stopSpotAndHiddenRect();
		//扫描区 底部的坐标就是扫描框距离顶部的位置
		//内容区域调整到当前位置的距离,设定文本位置
		mBinding.zxingview.post(() -> ViewUtil.setViewHeight(findViewById(R.id.scan_view), mBinding.zxingview.getScanBoxView().getScanBottom() - DisplayUtil.dpToPx(mContext, 30)));

		imageHandler = new ImageHandler(this);
		// Picked images are used as they are, with no compression, up to nine at a time, matching
		// the serial-shot limit.
		imageHandler.picker.setMaxCount(9);
		imageHandler.setCompress(false);
		imageHandler.setListener(new ImageHandler.IImagHandlerListener() {
			@Override
			public void onImagesHandled(boolean success, List<ImageUploadInfo> output) {
				// Only a successful batch adds its source paths and leaves the screen; a failed
				// batch leaves paths unchanged.
				if (success) {
					for (ImageUploadInfo task : output) {
						paths.add(task.getSrcPath());
					}
					end();
				}
			}

			@Override
			public void onImageHandled(boolean success, ImageUploadInfo info) {

			}

			@Override
			public void onImageHandleError(String filePath, int errCode) {

			}
		});

		mBinding.zxingview.setTakeCallBack(new ZXingView.TakeCallBack() {
			@Override
			public boolean onTakeSuccess(String path) {
				paths.add(path);
				// In single mode the first photo goes straight to the result list; in serial mode
				// it only updates the thumbnail and the screen stays open.
				if (singleTake) {
					end();
					return true;
				} else {
					animateTake();
				}
				return false;
			}

			@Override
			public void onTakeStart() {

			}
		});
		setScanToPicture();
		//提示框
		if (!Hawk.get(KEY_TAKEPICTURE_TIP, false)) {
			mBinding.lySample.setVisibility(View.VISIBLE);
		}

		View[] views = {mBinding.tvOpenFlashlight, mBinding.tvOpenFlashlight2, mBinding.takePicTvTake, mBinding.back, mBinding.takePicTvSingle, mBinding.takePicTvSerial, mBinding.takePicTvPhoto, mBinding.takePicTvOk, mBinding.tvCloseSample, mBinding.lySample};
		for (View view : views) {
			view.setOnClickListener(this);
		}
	}

	private void initUploader() {
		fileUploader = new FileUploader();
		fileUploader.setListener(new IFileUpload.Listener() {
			@Override
			public void onUploadStart(UploadTask task) {
			}

			@Override
			public void onUploadProgress(UploadTask task) {
			}

			@Override
			public void onUploadSuccess(UploadTask task) {
				// Each uploaded file joins the queue and an OCR request is attempted at once.
				// requestNext throttles it if two are already running.
				Logger.e(TAG, "onUploadSuccess " + task.getUrl());
				linkedList.add(task);
				requestNext(0);
			}

			@Override
			public void onUploadFailed(UploadTask task) {
				// A failed upload counts as a finished task with no items, so the completion count
				// still reaches paths.size().
				toOcrResult(null);
			}
		});
	}


	private void request(UploadTask task) {
		// Added before the request is sent so that requestNext counts it while it is in flight.
		taskList.add(task);
		RequestUtils.getInstance().execute(new OnRequestListener<OcrInvoicesBean>() {
			@Override
			protected Flowable createFlowable() {
				Map<String, String> params = new HashMap<>();
				params.put("filePath", task.getUrl());
				params.put("fileName", task.getName());
				// realUserId is sent only when a user id was passed in; null or empty leaves it
				// out.
				if (!TextUtils.isEmpty(mUserId)) {
					params.put("realUserId", mUserId);
				}
				return RequestUtils.getInstance().post("/invoice/api/app/invoice/ocrCutting", params, this);
			}

			@Override
			protected void onError(Throwable e) {
				// Once the activity is finishing, the response is ignored and no counters or
				// queues change.
				if (isFinishing()) {
					return;
				}
				taskList.remove(task);
				toOcrResult(null);
				requestNext(1000);
			}

			@Override
			protected void onSuccess(ResponEntity<OcrInvoicesBean> entity) {
				if (isFinishing()) {
					return;
				}
				taskList.remove(task);
				// A response without data or items is handled like an error: counted as finished,
				// with the next queued task sent after a one-second delay.
				if (entity.getData() == null || entity.getData().getItems() == null) {
					toOcrResult(null);
					requestNext(1000);
				} else {
					toOcrResult(entity.getData().getItems());
				}
			}

		});
	}

	/**
	 * Called once per finished task. With three paths, for example, the third call brings
	 * mTaskCount to 3 and one of the first two branches resets the round.
	 */
	private void toOcrResult(List<InvoiceBean> list) {
		mTaskCount++;
		if (list != null && !(list.isEmpty())) {
			mListJson.addAll(list);
		}
		// At least one item was found across the round, so the state is reset and the screen
		// closes.
		if (!(mListJson.isEmpty()) && mTaskCount == paths.size()) {
			getBasePageHelper().dismissLoading();
			mTaskCount = 0;
			paths.clear();
			mListJson.clear();
			finish();
		} else if (mTaskCount == paths.size() && mListJson.isEmpty()) {
			getBasePageHelper().dismissLoading();
			showToast("网络异常,请重新操作");
			mTaskCount = 0;
			mListJson.clear();
			mBinding.zxingview.startCamera();
			mBinding.zxingview.isTaking = false;
			if (singleTake) {
				paths.clear();
			}
			requestNext(0);
		} else {
			requestNext(0);
		}
	}

	/**
	 * Shows the OK button and the latest photo as a thumbnail with the shot count, then shrinks it
	 * to 90% and back over 150 ms each.
	 */
	public void animateTake() {
		mBinding.takePicTvOk.setVisibility(View.VISIBLE);
		mBinding.smallLy.setVisibility(View.VISIBLE);
		mBinding.smallImgView.setImageURI(Uri.fromFile(new File(paths.get(paths.size() - 1))));
		mBinding.countView.setText("" + paths.size());
		mBinding.smallImgView
				.animate()
				.setDuration(150)
				.scaleX(0.9f)
				.scaleY(0.9f)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						mBinding.smallImgView
								.animate()
								.setDuration(150)
								.scaleX(1f)
								.scaleY(1f);
					}
				});
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
	}

	@Override
	public void onScanQRCodeSuccess(String result) {

	}

	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {

	}


	//单拍、连拍 切换 Tab移动动画
	private void setTab() {
		// The selected tab gets white text. tvTabBg is animated between offsets taken from the
		// serial tab's and its own positions, and fillAfter keeps it where the animation ends.
		float x, y, tx, ty;
		if (singleTake) {
			x = mBinding.takePicTvSerial.getX();
			y = mBinding.takePicTvSerial.getY();
			tx = mBinding.tvTabBg.getX();
			ty = mBinding.tvTabBg.getY();
			mBinding.takePicTvSingle.setTextColor(getResources().getColor(R.color.white));
			mBinding.takePicTvSerial.setTextColor(getResources().getColor(R.color.txt_color_main));
		} else {
			x = mBinding.tvTabBg.getX();
			y = mBinding.tvTabBg.getY();
			tx = mBinding.takePicTvSerial.getX();
			ty = mBinding.takePicTvSerial.getY();
			mBinding.takePicTvSingle.setTextColor(getResources().getColor(R.color.txt_color_main));
			mBinding.takePicTvSerial.setTextColor(getResources().getColor(R.color.white));
		}
		TranslateAnimation animation = new TranslateAnimation(x, tx, y, ty);
		animation.setDuration(500);
		animation.setFillAfter(true);
		mBinding.tvTabBg.startAnimation(animation);
	}

	/**
	 * Both flashlight buttons share isOpen and update both icons, so they stay in step.
	 */
	@Override
	public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open_flashlight2 || id == R.id.tv_open_flashlight) {
            if (!isOpen) {
                isOpen = true;
                mBinding.zxingview.openFlashlight();
		        ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight, R.mipmap.icon_fashlight_on);
		        ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.icon_fashlight_on);
	        } else {
                isOpen = false;
                mBinding.zxingview.closeFlashlight();
		        ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight, R.mipmap.icon_flashlight_off);
		        ViewUtil.setLeftDrawable(mContext, mBinding.tvOpenFlashlight2, R.mipmap.icon_flashlight_off);
	        }
        } else if (id == R.id.take_pic_tv_take) {
	        // With nine photos already taken, a tenth press only shows the limit message.
	        if (paths != null && paths.size() >= 9) {
                showToast("最多只能连拍9张");
                return;
	        }
	        mBinding.zxingview.takePicture();
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.take_pic_tv_single) {
	        if (singleTake) {
                return;
	        } else {
		        // Switching back to single mode with photos taken asks first; confirming discards
		        // them and hides the thumbnail strip, and cancelling leaves serial mode as it is.
		        if (!paths.isEmpty()) {
                    DialogUtils.showConfirmDialog(mContext, null, "切换为单拍将会丢失之前的拍照，是否切换", "取消", null, "确定", (dialog1, result) -> {
                        paths.clear();
                        onSingle();
                        mBinding.smallLy.setVisibility(View.GONE);
                    }, true);
                    return;
		        }
		        onSingle();
	        }
        } else if (id == R.id.take_pic_tv_serial) {
	        // Pressing serial while already in serial mode does nothing, so the tab animation does
	        // not replay.
	        if (singleTake) {
		        singleTake = false;
		        setTab();
			} else {
		        return;
	        }
        } else if (id == R.id.take_pic_tv_photo) {
	        mBinding.lySample.setVisibility(View.GONE);
	        imageHandler.picker.openPicker(mContext);
        } else if (id == R.id.take_pic_tv_ok) {
	        end();
        } else if (id == R.id.tv_close_sample) {
	        mBinding.lySample.setVisibility(View.GONE);
	        if (mBinding.checkTip.isChecked()) {
		        Hawk.put(KEY_TAKEPICTURE_TIP, true);
	        }
        }
	}

	/**
	 * Hides the OK button, which only serial mode uses, and moves the tab highlight back.
	 */
	private void onSingle() {
		mBinding.takePicTvOk.setVisibility(View.INVISIBLE);
		singleTake = true;
		setTab();
	}

	/**
	 * The camera and scan marker are stopped before the result list opens and this screen
	 * finishes.
	 */
	public void end() {
		mBinding.zxingview.stopCamera();
		mBinding.zxingview.stopSpot();
		OcrResultListActivity.Companion.toActivity(mContext, paths, mEnterType, mUserId);
		finish();
	}

	private boolean isRun = false;

	/**
	 * A time of 0 sends the head of the queue at once; any other value defers it through
	 * MyUtil.createLoop.
	 */
	public void requestNext(int time) {
		if (linkedList.isEmpty()) {
			return;
		}
		// Dispatching stops while two or more requests are tracked in taskList.
		if (taskList.size() > 1) {
			return;
		}
		if (time == 0) {
			UploadTask task = linkedList.removeFirst();
			request(task);
			return;
		}
		// The deferred callback checks the queue and finishing state again, because both may
		// change during the delay, and returns false from shouldContinue.
		MyUtil.createLoop(time, new MyUtil.Loop() {
			@Override
			public boolean shouldContinue() {
				if (!isFinishing() && !linkedList.isEmpty()) {
					UploadTask task = linkedList.removeFirst();
					request(task);
				}
				return false;
			}
		});
	}

	/**
	 * Flashlight state shared by both flashlight buttons; setScanToPicture resets it to off.
	 */
	private boolean isOpen = false;

	/**
	 * The camera runs only while the activity is visible: it starts in onStart and stops in
	 * onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mBinding.zxingview.startCamera();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mBinding.zxingview.stopCamera();
	}

	/**
	 * The camera view is torn down and any pending take is stopped before the base class runs its
	 * own teardown.
	 */
	@Override
	protected void onDestroy() {
		mBinding.zxingview.onDestroy();
		mBinding.zxingview.stopTake();
		super.onDestroy();
	}

	/**
	 * Vibrates for 200 ms.
	 */
	private void vibrate() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

	/**
	 * The camera starts only in the permission callback, so it does not open before camera access
	 * is granted.
	 */
	private void showCameraAction() {
		PermissionUtils.INSTANCE.requestCameraPermission(mContext, () -> {
			mBinding.zxingview.startCamera();
			return null;
		});
	}

	/**
	 * Puts the screen into photo mode: the flashlight is marked off, uploads go to the invoice
	 * folder and the picker offers no camera entry.
	 */
	private void setScanToPicture() {
		isOpen = false;
		fileUploader.setFilePath("invoice");
		mBinding.zxingview.isTaking = false;
		imageHandler.picker.setShowCamera(false);
		imageHandler.picker.setMaxCount(9);
		mBinding.scanLyPicContent.setVisibility(View.VISIBLE);
		mBinding.lyTakePic.setVisibility(View.VISIBLE);
		// Only the first flashlight button is hidden; the second stays available in photo mode.
		mBinding.tvOpenFlashlight.setVisibility(View.GONE);
		mBinding.zxingview.startCamera();
		mBinding.lyScanCode.setVisibility(View.GONE);
		mBinding.zxingview.setVisibility(View.VISIBLE);

	}


}
