/*
 * Lets the user drag and pinch an image under a fixed clip frame, then saves the framed part as a
 * JPEG and returns its path. LoadBitmapAsyncTask decodes the file off the UI thread, applies its
 * EXIF rotation, scales it to cover the frame, and stores it with its size in mBitmap,
 * mBitmapWidth and mBitmapHeight. ImageTouchListener edits the ImageView's matrix, clamping
 * translation with those sizes, mTopOffset and the frame size. On confirm, SaveBitmapAsyncTask
 * reads that matrix back to map the frame into bitmap pixels, crops and rescales, writes a file
 * and finishes with RESULT_OK.
 */
package com.rensarix.fino.base.image_support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.utils.FileUtil;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImgActivity extends CusBaseActivity {
    public static final String TAG = "ClipImgActivity";
    private ImageView mImageView = null;

    /**
     * Decoded, rotated and scaled image shown in the ImageView; null until loading succeeds, and
     * while null SaveBitmapAsyncTask writes nothing.
     */
    private Bitmap mBitmap = null;
    private int mBitmapWidth;
    private int mBitmapHeight;
    private String mPhotoPath;
    /**
     * Width-to-height ratio of the clip frame; 1.4545455 equals 192 / 132, the same ratio as
     * mScaleImageWidth to mScaleImageHeight, and onCreate replaces it with 1.0 when no
     * fromActivity extra is given.
     */
    private float RATIO = 1.4545455f;
    /**
     * Top of the clip frame within its parent, read in LoadBitmapAsyncTask.onPostExecute and 0
     * until then; it is the largest allowed vertical translation and the top edge of the crop.
     */
    private int mTopOffset = 0;

    private final int mScaleImageWidth = 192;
    private final int mScaleImageHeight = 132;
    /**
     * Clip frame size in pixels: the full screen width, and that width divided by RATIO.
     */
    private int mClipWidth;
    private int mClipHeight;
    /**
     * Stays 0 in this code, so the frame's left edge is taken as x = 0 of the view.
     */
    private int mLeftOffset = 0;
    private TextView tvCancel;
    private TextView tvOk;
    /**
     * Set by SaveBitmapAsyncTask just before writing and returned under the "path" extra; stays
     * null if nothing got that far.
     */
    private String resultPath;
    private boolean isLocalPhoto;
    private String fromActivity;

    /**
     * Only the "path" extra is set, so the launched screen uses its defaults: isLocalPhoto true
     * and no fromActivity, which makes the clip 1:1. The result comes back through the given
     * launcher.
     */
    public static void ToActivity(Context context, String path, ActivityResultLauncher launcher) {
        Intent intent = new Intent(context, ClipImgActivity.class);
        intent.putExtra("path", path);
        launcher.launch(intent);
    }

    /**
     * Only warns on a null path; onCreate still goes on to build the layout, and the screen closes
     * once the dialog button is tapped.
     */
    private void checkPath() {
        if (mPhotoPath == null) {
            DialogUtils.showConfirmDialog(this, null, "图片路径错误", null, null, "知道了",
                new BaseDialogOnClickListener() {
                    @Override public void onClick(Dialog v, Object o) {
                        finish();
                    }
                }, false);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoPath = getIntent().getStringExtra("path");
        isLocalPhoto = getIntent().getBooleanExtra("isLocalPhoto", true);
        fromActivity = getIntent().getStringExtra("fromActivity");
        if (fromActivity == null) {
            RATIO = 1.0f;//未指定来源时按 1:1 裁剪
        }
        checkPath();
        // setContentView runs initView, which loads mPhotoPath and derives the clip height from
        // RATIO, so it must run after both are settled above.
        setContentView(R.layout.activity_clip_img);
        initData();
        initAction();
    }

    private void initAction() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ClipImgActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ClipImgActivity.class);
                // Cropping and file writing run on the thread pool; the result is delivered from
                // SaveBitmapAsyncTask.onPostExecute.
                new SaveBitmapAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override public void initView() {

        mImageView = (ImageView) this.findViewById(R.id.photo_edit_Image);
        mImageView.setOnTouchListener(new ImageTouchListener());
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mClipWidth = dm.widthPixels;

        // Example: a 1080 px wide screen gives 1080 / 1.4545455 = 742 px, or 1080 px when RATIO is
        // 1.
        mClipHeight = (int) (mClipWidth / RATIO);

        // The frame view is sized exactly to the clip, so its top later serves as mTopOffset.
        View clipSquare = this.findViewById(R.id.photo_edit_square);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mClipWidth, mClipHeight);
        clipSquare.setLayoutParams(params);
        // The load task is given the frame size so it can scale the image to cover the frame.
        new LoadBitmapAsyncTask(mClipWidth, mClipHeight)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mPhotoPath);
    }

    private void initData() {
    }

    /**
     * Shows the loading indicator, crops in the background, then hands the file path back and
     * closes the screen.
     */
    private class SaveBitmapAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override protected void onPreExecute() {
            getBasePageHelper().showLoading();
        }

        @Override protected Void doInBackground(Void... params) {
            // Scale and translation are read from the displayed matrix so the frame origin can be
            // mapped into bitmap pixels as (offset - translation) / scale.
            Matrix imageViewMatrix = mImageView.getImageMatrix();
            float[] matrixValues = new float[9];
            imageViewMatrix.getValues(matrixValues);
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float transX = matrixValues[Matrix.MTRANS_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            float transY = matrixValues[Matrix.MTRANS_Y];
            // Example: translation -300 at scale 2 with mLeftOffset 0 gives x = 150, and a 1080 px
            // wide frame then spans 540 bitmap pixels.
            int x = (int) ((mLeftOffset - transX) / scaleX);
            int y = (int) ((mTopOffset - transY) / scaleY);
            int width = (int) (mClipWidth / scaleX);
            int height = (int) (mClipHeight / scaleY);
            // Bitmap.createBitmap needs the region inside the source, so the crop width is trimmed
            // to end at the bitmap's right edge.
            if (x + width > mBitmapWidth) {
                width = mBitmapWidth - x;
            }
            if (mBitmap == null) {
                return null;
            }
            Bitmap bitmap = null;
            Bitmap scaleBitmap = null;
            try {
                // When the region reaches both the right and the bottom edge, the whole mBitmap is
                // written as is instead of a cropped and rescaled copy.
                if (y + height >= mBitmap.getHeight() && x + width >= mBitmap.getWidth()) {
                    scaleBitmap = null;
                    bitmap = null;
                } else {
                    // Crop in bitmap pixels, then stretch back to the frame size so the output has
                    // the frame's pixel dimensions.
                    bitmap = Bitmap.createBitmap(mBitmap, x, y, width, height);
                    scaleBitmap =
                        Bitmap.createScaledBitmap(bitmap, mClipWidth, mClipHeight, true);
                }
                try {
                    File file = FileUtil.createImageFile(ClipImgActivity.this);
                    resultPath = file.getAbsolutePath();
                    file = new File(resultPath);
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    if (scaleBitmap != null) {
                        Logger.i(TAG, "正规图");
                        // JPEG quality 20 keeps the file small at the cost of visible compression.
                        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
                    } else {
                        Logger.i(TAG, "小图");
                        mBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos);
                    }
                    fos.close();
                    Logger.i(TAG, "save Bitmap:" + resultPath);
                } catch (Exception e) {
                    Logger.e(TAG, "Exception:" + e.getMessage());
                }

                // Only the temporary copies are recycled; mBitmap is still shown by the ImageView.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (scaleBitmap != null) {
                    scaleBitmap.recycle();
                }
            } catch (OutOfMemoryError oe) {
                Logger.e(TAG, "OutOfMemoryError:" + oe.getMessage());
            }
            return null;
        }

        /**
         * Runs after every doInBackground, including the early returns, so the caller gets
         * RESULT_OK with a null path when no file was created.
         */
        @Override protected void onPostExecute(Void result) {
            Intent intent = new Intent();
            intent.putExtra("path", resultPath);
            ClipImgActivity.this.setResult(RESULT_OK, intent);
            getBasePageHelper().hideLoading();
            ClipImgActivity.this.finish();
        }
    }

    /**
     * Turns one-finger drags into clamped translations and two-finger pinches into scaling about
     * the fingers' midpoint, writing the matrix to the ImageView after each event.
     */
    private class ImageTouchListener implements View.OnTouchListener {

        private static final int NONE = 0;
        private static final int DRAG = 1;
        private static final int ZOOM = 2;

        private Matrix matrix = new Matrix();
        /**
         * Matrix at the start of the current gesture; each move restarts from it so offsets and
         * scale factors are not compounded.
         */
        private Matrix savedMatrix = new Matrix();
        private PointF start = new PointF();
        private PointF mid = new PointF();
        private float[] matrixValues = new float[9];
        // 可平移到的最小 x、y 偏移
        private float[] minOffset = new float[2];
        /**
         * Finger spacing when the second pointer went down; the pinch scale is the current spacing
         * divided by this.
         */
        private float oldDist;
        private int mode = NONE;

        /**
         * 获取两个手指的中间点
         *
         * @param point 缓存中间点的point对象
         * @param event 点击事件对象
         */
        private void midPoint(PointF point, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }

        /**
         * 计算两个手指间的距离
         *
         * @param event 点击事件对象
         * @return 两点间距离
         */
        private float spacing(MotionEvent event) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }

        @Override public boolean onTouch(View v, MotionEvent event) {
            // Masking drops the pointer index bits so POINTER_DOWN and POINTER_UP match for any
            // finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    matrix.set(mImageView.getImageMatrix());
                    savedMatrix.set(matrix);
                    matrix.getValues(matrixValues);
                    float scale = matrixValues[Matrix.MSCALE_X];
                    // Example: frame 1080 wide, bitmap 1080 wide at scale 1.5 gives 1080 - 1620 =
                    // -540, so x translation may range from -540 to 0; a bitmap narrower than the
                    // frame gives a positive value, which is clamped to 0.
                    minOffset[0] = mClipWidth - mBitmapWidth * scale;
                    if (minOffset[0] > 0) {
                        minOffset[0] = 0;
                    }
                    start.set(event.getX(), event.getY());
                    // Lowest y translation: the image's bottom must stay at or below the frame's
                    // bottom at mTopOffset + mClipHeight.
                    minOffset[1] =
                        mClipHeight + mTopOffset - mBitmapHeight * scale;
                    mode = DRAG;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    // Spacings of 10 px or less are ignored so near-touching pointers cannot
                    // produce a huge or undefined zoom factor.
                    if (oldDist > 10f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, event);
                        mode = ZOOM;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    mode = NONE;
                    break;

                // When a finger lifts after a pinch, an image scaled below 1 is reset to scale 1
                // at the frame top; otherwise its translation is pulled back inside the bounds for
                // the new scale.
                case MotionEvent.ACTION_POINTER_UP:
                    // With mode NONE, moves by the finger still down do nothing until a new
                    // ACTION_DOWN.
                    mode = NONE;
                    Matrix values = mImageView.getImageMatrix();
                    float[] mValues = new float[9];
                    values.getValues(mValues);
                    float mScale = mValues[Matrix.MSCALE_X];
                    if (mScale < 1) {
                        matrix.setScale(1, 1);
                        matrix.postTranslate(0, mTopOffset);
                    } else {
                        float transX = mValues[Matrix.MTRANS_X];
                        float transY = mValues[Matrix.MTRANS_Y];
                        minOffset[0] = mClipWidth - mBitmapWidth * mScale;
                        if (minOffset[0] > 0) {
                            minOffset[0] = 0;
                        }
                        minOffset[1] =
                            mClipHeight + mTopOffset - mBitmapHeight * mScale;
                        boolean isChanged = false;
                        if (transX > 0) {
                            isChanged = true;
                            transX = 0;
                        } else if (transX < minOffset[0]) {
                            isChanged = true;
                            transX = minOffset[0];
                        }
                        if (transY > mTopOffset) {
                            isChanged = true;
                            transY = mTopOffset;
                        } else if (transY < minOffset[1]) {
                            isChanged = true;
                            transY = minOffset[1];
                        }
                        if (isChanged) {
                            // Rebuilding from the scale and the clamped translation keeps the zoom
                            // and moves only the offset.
                            matrix.setScale(mValues[Matrix.MSCALE_X], mValues[Matrix.MSCALE_X]);
                            matrix.postTranslate(transX, transY);
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == DRAG) {
                        // Example: dragging 50 px right from translation 0 gives 50, which is
                        // clamped back to 0 so the image's left edge never leaves the frame's left
                        // edge.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                        matrix.getValues(matrixValues);
                        float transX = matrixValues[Matrix.MTRANS_X];
                        float transY = matrixValues[Matrix.MTRANS_Y];
                        boolean isChanged = false;
                        if (transX > 0) {
                            transX = 0;
                            isChanged = true;
                        } else if (transX < minOffset[0]) {
                            transX = minOffset[0];
                            isChanged = true;
                        }

                        if (transY > mTopOffset) {
                            isChanged = true;
                            transY = mTopOffset;
                        } else if (transY < minOffset[1]) {
                            transY = minOffset[1];
                            isChanged = true;
                        }

                        if (isChanged) {
                            matrix.setScale(matrixValues[Matrix.MSCALE_X],
                                matrixValues[Matrix.MSCALE_X]);
                            matrix.postTranslate(transX, transY);
                        }
                    } else if (mode == ZOOM) {
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            matrix.set(savedMatrix);
                            // Example: fingers moving from 200 px to 300 px apart give 1.5 times
                            // the scale held at pinch start.
                            float zoomScale = newDist / oldDist;
                            matrix.postScale(zoomScale, zoomScale, mid.x, mid.y);
                        }
                    }
                    break;
            }
            // Applied after every event, including ACTION_UP where matrix is unchanged; returning
            // true keeps later move and pointer events coming to this listener.
            mImageView.setImageMatrix(matrix);
            return true;
        }
    }

    @Override public void onDestroy() {
        if (mBitmap != null) {
            mBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Decodes, rotates and scales the image so it covers the clip frame, then installs it in the
     * ImageView.
     */
    @Instrumented private class LoadBitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Frame size held as floats so the scale divisions below are not integer divisions.
         */
        private float width;
        private float height;

        public LoadBitmapAsyncTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override protected void onPreExecute() {
            getBasePageHelper().showLoading();
        }

        /**
         * Retries with a larger inSampleSize after each OutOfMemoryError, e.g. 1, 2, 3, until
         * decoding succeeds; any other outcome ends after one attempt, and non-local photos are
         * not decoded and give null.
         */
        private Bitmap decodeSampledBitmap(String path, int sampleSize) {
            if (sampleSize < 1) {
                sampleSize = 1;
            }
            Bitmap result = null;
            while (result == null) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inSampleSize = sampleSize;
                    if (ClipImgActivity.this.isLocalPhoto) {
                        result = BitmapFactoryInstrumentation.decodeFile(path, opts);
                    }
                    // Breaks even when decodeFile returned null, so only an OutOfMemoryError leads
                    // to another try.
                    break;
                } catch (OutOfMemoryError oom) {
                    sampleSize++;
                } catch (Exception e) {
                    getBasePageHelper().hideLoading();
                    break;
                }
            }

            return result;
        }

        /**
         * Maps the EXIF orientation to degrees; flipped or transposed orientations, read errors
         * and non-local photos all give 0.
         */
        private int readExifRotation(String path) {
            if (!ClipImgActivity.this.isLocalPhoto) {
                return 0;
            }
            ExifInterface exif;
            int result = 0;
            try {
                exif = new ExifInterface(path);
                int rotation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (rotation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        result = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        result = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        result = 270;
                        break;
                }
            } catch (IOException e) {
                Logger.i(TAG, "IOException happends");
                e.printStackTrace();
                return result;
            }
            return result;
        }

        @Override protected Bitmap doInBackground(String... params) {
            String path = params[0];
            Logger.i(TAG, "PATH:" + path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int sampleSize = 1;
            if (options.outWidth > 480 || options.outHeight > 800) {
                int scaleWidth = options.outWidth / 480;
                int scaleHeight = options.outHeight / 800;
                sampleSize = scaleWidth;
                if (scaleWidth < scaleHeight) {
                    sampleSize = scaleWidth;
                } else {
                    sampleSize = scaleHeight;
                }
            }
            // A null bitmap ends the task with the ImageView left empty; onPostExecute then only
            // hides the loading indicator.
            Bitmap bmp = decodeSampledBitmap(path, sampleSize);
            if (bmp == null) {
                return null;
            }
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            int degree = readExifRotation(path);
            Matrix matrix = new Matrix();
            // The EXIF rotation is applied; 90 and 270 degrees swap width and height for the scale
            // computation below.
            matrix.postRotate(degree);
            if (degree == 90 || degree == 270) {
                width = bmp.getHeight();
                height = bmp.getWidth();
            }
            float scale = 1f;
            // Portrait or square images are scaled to the frame width; landscape ones to the frame
            // height, or to the width if that would leave them narrower than the frame. Example:
            // frame 1080x742 and a 2000x1000 image give 742 / 1000 = 0.742, and 0.742 * 2000 =
            // 1484 covers the width.
            if (width <= height) {
                scale = this.width / width;
            } else {
                scale = this.height / height;
                if (scale * width < this.width) {
                    scale = this.width / width;
                }
            }
            matrix.postScale(scale, scale);
            try {
                // Rotation and scale are applied in one filtered copy; if that copy fails or runs
                // out of memory the task yields null.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            } catch (OutOfMemoryError oom) {
                return null;
            } catch (Exception e) {
                return null;
            }
            return bmp;
        }

        @Override protected void onPostExecute(Bitmap result) {
            if (result != null) {
                // The final bitmap's size feeds the touch bounds and the crop; both stay 0 until
                // this runs.
                mBitmap = result;
                mBitmapWidth = result.getWidth();
                mBitmapHeight = result.getHeight();
                mImageView.setImageBitmap(result);
                View v = ClipImgActivity.this.findViewById(R.id.photo_edit_square);
                // The frame's top within its parent becomes the vertical offset used by dragging,
                // clamping and cropping.
                mTopOffset = v.getTop();
                // Only images at least as wide as tall are shifted down so their top lines up with
                // the frame.
                if (mBitmapWidth >= mBitmapHeight) {
                    Matrix matrix = mImageView.getImageMatrix();
                    matrix.postTranslate(0, mTopOffset);
                    mImageView.setImageMatrix(matrix);
                }
            }
            getBasePageHelper().hideLoading();
        }
    }
}
