/*
 * Draws the scanner overlay on top of the camera preview. On every pass, onDraw reads the framing
 * rectangle from CameraManager and masks the area around it. It then either paints the inherited
 * captured bitmap inside the frame, or draws the scan line or rotating loading image, the corner
 * brackets and candidate result points. A repeating ValueAnimator moves the scan line by writing
 * scanLineOffset and invalidating the frame area, which runs onDraw again. The rectangle is
 * unknown until a draw fetches it, so startScanAnimation defers itself through restartPending and
 * onDraw retries it once the rectangle exists.
 */
package com.rensarix.baselibrary.view.zxing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.ResultPoint;
import com.rensarix.baselibrary.R;
import com.rensarix.baselibrary.utils.ScreenUtils;
import com.rensarix.baselibrary.view.zxing.camera.CameraManager;
import com.rensarix.baselibrary.view.zxing.view.BaseScanView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

/**
 * ClassName:   BaseViewfinderView
 * Description: This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the scan line animation and result points.
 */
public final class BaseViewfinderView extends BaseScanView {

    /*************************** SCANVIEW DATA ***********************************/

    //刷新界面的时间
    private static final long FRAME_DELAY_MS = 100L;

    //透明度最大值
    private static final int MAX_ALPHA = 255;

    //扫描条动画时间（时间越短越快）
    private final long SCAN_ANIMATOR_DURATION = 3500;

    //小圆点效果的透明度变化值
    private static final int[] WAVE_ALPHAS = {0, 0x40, 0x80, 0xC0, 0xff, 0xC0, 0x80, 0x40};

    //小圆点效果的偏移值
    private static final int[] WAVE_OFFSETS = {-0xC0, -0x80, -0x40, 0x00, 0x40, 0x80, 0xC0};

    /**
     * Value for setState: draw the moving scan line inside the frame.
     */
    public static final int MODE_SCAN_LINE = 1;

    /**
     * Value for setState: draw the rotating loading image centred in the frame instead of the scan
     * line.
     */
    public static final int MODE_LOADING = 2;

    /**
     * Corner radius in pixels for the bracket bars; the top-left vertical bar uses half of it on
     * the y axis.
     */
    private final float cornerRadius = 10;

    /**
     * Built by startScanAnimation only once a framing rectangle is known, and cancelled when the
     * view leaves the window.
     */
    private ValueAnimator animator;
    private Context context;
    private Paint paint;
    private Paint bitmapPaint;
    private int transparentColor, //透明色
            maskColor,  //取景框外的背景颜色
            cornerColor, //取景框边角颜色
            errorColor, //错误提示颜色
            frameColor,   //取景框边框颜色
            resultPointColor;  //小圆点的颜色

    //外部提供当前二维码数量
    private int resultCount;

    /**
     * Framing rectangle pushed 10 px outward on each side and recomputed on each draw; the corner
     * brackets sit against these edges.
     */
    float frameLeft = 0;
    float frameTop = 0;
    float frameRight = 0;
    float frameBottom = 0;

    /**
     * Rotation of the loading image in degrees, advanced by 30 on each draw in loading mode.
     */
    private int rotationAngle;

    /**
     * 记录取景框
     */
    private Rect framingRect = null;

    /**
     * 动画值
     */
    private float scanLineOffset;

    /**
     * 状态，1显示取景框和扫描条，2显示取景框和动画
     */
    private int initialState = 0, scanState = MODE_SCAN_LINE;

    /**
     * Flag to differentiate scan line animator create or restart
     */
    private boolean restartPending = false;


    public BaseViewfinderView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BaseViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Sets fixed colours and paints, seeds an empty inherited result-point set, and asks for the
     * scan animation. At construction the framing rectangle is still null, so that call only marks
     * the start as pending.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        paint = new Paint();
        getResources();
        transparentColor = Color.parseColor("#00000000"); //透明色
        maskColor = Color.parseColor("#b0000000");  //取景框外的背景颜色
        cornerColor = Color.parseColor("#ffffff");
        errorColor = Color.parseColor("#ffff0000"); //错误提示颜色
        frameColor = Color.parseColor("#cd2e2e");
        resultPointColor = Color.parseColor("#00ffffff");//小圆点的颜色
        resultCount = 0;
        //初始化传递的结果。
        possibleResultPoints = new HashSet<>(5);

        // Anti-aliased paint kept apart from paint, whose colour and alpha onDraw keeps changing
        // for the mask and points, so the line and loading image always use the same settings.
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setColor(frameColor);

        startScanAnimation();
    }

    /**
     * Starts or restarts the scan line. With no framing rectangle it only sets restartPending, so
     * onDraw can retry later. Otherwise it builds a new animator if none exists, the old one has
     * stopped, or a start is pending; if none of these holds, it restarts the running one from the
     * top.
     */
    public void startScanAnimation() {
        if (framingRect == null) {
            restartPending = true;
            return;
        }

        if (animator == null || !animator.isRunning() || restartPending) {
            // Moves the offset from 0 to the frame height linearly over 3.5 s, repeating forever.
            // For a 500 px tall frame that is about 143 px per second, jumping back to the top on
            // each repeat.
            animator = ValueAnimator.ofFloat(0, framingRect.height()).setDuration(SCAN_ANIMATOR_DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scanLineOffset = (float) animation.getAnimatedValue();
                    // The first real tick clears the pending flag, so onDraw stops rebuilding the
                    // animator.
                    restartPending = false;
                    Rect rect = framingRect;
                    if (rect != null) {
                        // Each tick asks for a redraw of the frame area. These ticks keep onDraw
                        // running, which is also what advances the loading rotation in
                        // MODE_LOADING.
                        postInvalidate(rect.left, rect.top, rect.right, rect.bottom);
                    } else {
                        postInvalidate();
                    }
                }
            });
            animator.start();
        } else {
            // Reached when the animator is running and nothing is pending: cancelling and starting
            // again sends the line back to offset 0.
            animator.cancel();
            animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is re-read on every draw so it follows CameraManager; if get() returns
        // null, the last known rectangle is kept.
        if (CameraManager.get() != null) {
            framingRect = CameraManager.get().getFramingRect();
        }
        // Nothing, not even the mask, is drawn until a framing rectangle exists.
        if (framingRect == null) {
            return;
        }

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        //设置取景框外的背景颜色
        paint.setColor(bitmap != null ? maskColor : transparentColor);

        //取景框外的背景颜色
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        // Four strips tile everything outside the frame: full-width bands above and below, with
        // side bands between them; the +1 on bottom and right starts the strips just past those
        // edges. The mask colour is dark only while a captured bitmap is shown and transparent
        // otherwise.
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        //如果bitmap不为空在取景框内绘制bitmap
        if (bitmap != null) {
            // With a captured bitmap, it is drawn at the frame's top-left corner, and the line,
            // loading image, corners and result points are all skipped.
            paint.setAlpha(MAX_ALPHA);

            //在取景框内填充bitmap
            canvas.drawBitmap(bitmap, framingRect.left, framingRect.top, paint);
        } else {
            //状态1画扫描条，状态2画动画
            if (scanState == MODE_SCAN_LINE) {

                //扫描条
                Rect lineRect = new Rect();
                lineRect.left = framingRect.left;
                lineRect.right = framingRect.right;
                // The scan line is an 18 px strip whose top follows the animated offset. With the
                // frame top at 200 and an offset of 250 it spans y 450 to 468, and at the end of a
                // pass it reaches 18 px below the frame bottom.
                lineRect.top = (int) (framingRect.top + scanLineOffset);
                lineRect.bottom = (int) (lineRect.top + 18);
                // The drawable's bitmap is scaled into the strip, so it is stretched to the full
                // frame width.
                canvas.drawBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.icon_scan_line)).getBitmap(), null, lineRect, bitmapPaint);

            } else if (scanState == MODE_LOADING) {

                //圆形转动动画
                if (rotationAngle > 360) {
                    // Wraps only after passing 360, so the angles run 30, 60, … 360, 390, then 30
                    // again; 390 and 30 look the same.
                    rotationAngle = 0;
                }
                rotationAngle += 30;

                Matrix matrix = new Matrix();
                Bitmap loadingBitmap = ((BitmapDrawable) (getResources().getDrawable(R.drawable.icon_loading_circle))).getBitmap();
                // Centres the image in the frame: with frame left 100, width 400 and an 80 px
                // image, x = 100 + 200 - 40 = 260. Rotation is set about the image's own centre
                // before the translation, so the image spins in place.
                int bitmapX = framingRect.left + framingRect.width() / 2 - loadingBitmap.getWidth() / 2;
                int bitmapY = framingRect.top + framingRect.height() / 2 - loadingBitmap.getHeight() / 2;
                matrix.setRotate(rotationAngle, loadingBitmap.getWidth() / 2, loadingBitmap.getHeight() / 2);
                matrix.postTranslate(bitmapX, bitmapY);
                canvas.drawBitmap(loadingBitmap, matrix, bitmapPaint);
            }

            paint.setColor(cornerColor);
            paint.setStyle(Paint.Style.FILL);

            // Bracket thickness (2 dp) and arm length (12 dp) in pixels; at 3x density these are 6
            // px and 36 px.
            int cornerLength = (int) ScreenUtils.dp2px(context, 2f);
            int length = (int) ScreenUtils.dp2px(context, 12f);

            //画四个角的线线
            frameLeft = (float) framingRect.left - 10;
            // Each corner is two rounded bars just outside the shifted frame. At 3x density, the
            // top-left horizontal bar spans x from frameLeft - 6 to frameLeft + 36 and y from
            // frameTop - 6 to frameTop.
            frameTop = (float) framingRect.top - 10;
            frameRight = framingRect.right + 10;
            frameBottom = (float) framingRect.bottom + 10;
            canvas.drawRoundRect(new RectF(frameLeft - cornerLength, frameTop - cornerLength, frameLeft + length, frameTop),
                    cornerRadius, cornerRadius, paint);  //左上角横线
            canvas.drawRoundRect(new RectF(frameLeft - cornerLength, frameTop - cornerLength, frameLeft, frameTop + length),
                    cornerRadius, cornerRadius / 2, paint);  //左上角竖线
            canvas.drawRoundRect(new RectF(frameRight - length, frameTop - cornerLength, frameRight + cornerLength, frameTop),
                    cornerRadius, cornerRadius, paint);  //右上角横线
            canvas.drawRoundRect(new RectF(frameRight, frameTop - cornerLength, frameRight + cornerLength, frameTop + length),
                    cornerRadius, cornerRadius, paint);  //右上角竖线
            canvas.drawRoundRect(new RectF(frameRight, frameBottom - length, frameRight + cornerLength, frameBottom + cornerLength),
                    cornerRadius, cornerRadius, paint);  //右下角竖线
            canvas.drawRoundRect(new RectF(frameRight - length, frameBottom, frameRight + cornerLength, frameBottom + cornerLength),
                    cornerRadius, cornerRadius, paint);  //右下角横线
            canvas.drawRoundRect(new RectF(frameLeft - cornerLength, frameBottom, frameLeft + length, frameBottom + cornerLength),
                    cornerRadius, cornerRadius, paint);  //左下角横线
            canvas.drawRoundRect(new RectF(frameLeft - cornerLength, frameBottom - length, frameLeft, frameBottom + cornerLength),
                    cornerRadius, cornerRadius, paint);  //左下角竖线

            // Local snapshots of the inherited point collections, drawn below even though the
            // fields themselves are replaced.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            if (currentPossible != null) {
                currentPossible = Collections.synchronizedCollection(currentPossible);
            }
            Collection<ResultPoint> currentLast = lastResultPoints;
            if (currentLast != null) {
                currentLast = Collections.synchronizedCollection(currentLast);
            }

            //信息点
            if (currentPossible.isEmpty()) {
                // An empty batch clears lastResultPoints, but the previous batch captured above is
                // still drawn once more.
                lastResultPoints = null;
            } else {
                // A non-empty batch is handed over: a fresh set collects new points, and this
                // batch becomes lastResultPoints and is drawn as 6 px circles at frame-relative
                // positions.
                possibleResultPoints = new HashSet<>(5);
                lastResultPoints = currentPossible;
                paint.setAlpha(MAX_ALPHA);
                paint.setColor(resultPointColor);
                try {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(),
                                6.0f, paint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The previous batch is drawn as 3 px circles. Each point therefore shows large for
            // one draw, small for the next, and then disappears.
            if (currentLast != null) {
                paint.setAlpha(MAX_ALPHA / 2);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(), 3.0f, paint);
                }
            }

            //取景框此前未就绪时，重新启动扫描动画
            if (restartPending) {
                // A deferred start is retried only here, after a draw that had a rectangle and no
                // captured bitmap; while a bitmap is shown, the pending start waits.
                startScanAnimation();
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startScanAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless redraw requests on detach; on re-attach a new animator is built,
        // because the cancelled one is no longer running.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 外部设置当前是扫描状态，还是加载状态
     *
     * @param state 1扫描状态，2加载状态
     */
    public void setState(int state) {
        // Takes effect on the next draw. Values other than the two modes draw neither the line nor
        // the loading image, while corners and points still appear.
        this.scanState = state;
    }
}
