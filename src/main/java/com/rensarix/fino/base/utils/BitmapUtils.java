/*
 * Static helpers that produce bitmaps. They decode base64, blur with RenderScript's intrinsic
 * blur, draw two centred lines of text, convert a drawable, replace alpha, round all or chosen
 * corners, rotate, and save as JPEG followed by a media-scan broadcast. The CORNER_ flags combine
 * with OR to choose which corners toRoundedCornersMasked keeps round. blurBitmap recycles the
 * bitmap it is given, so callers must not use that bitmap afterwards.
 */
package com.rensarix.fino.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Instrumented
public class BitmapUtils {

    public final static String TAG = "BitmapUtils";
    /**
     * The corner flags are single bits so that they combine with OR; for example, CORNER_TOP is 1
     * | 2 = 3 and CORNER_ALL is 15.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
    public static final int CORNER_TOP = CORNER_TOP_LEFT | CORNER_TOP_RIGHT;
    public static final int CORNER_BOTTOM = CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;
    public static final int CORNER_LEFT = CORNER_TOP_LEFT | CORNER_BOTTOM_LEFT;
    public static final int CORNER_RIGHT = CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT;

    /**
     * Invalid base64 throws IllegalArgumentException, and bytes that are not an image give null.
     */
    public static Bitmap decodeBase64Bitmap(String imageDataBase64) {

        byte[] decodedByteImage = Base64.decode(imageDataBase64, Base64.DEFAULT);
        return BitmapFactoryInstrumentation.decodeByteArray(decodedByteImage, 0, decodedByteImage.length);
    }

    /**
     * Blurs at full size with the intrinsic blur's largest radius, 25. The input bitmap is
     * recycled before returning, so only the returned bitmap is usable.
     */
    public static Bitmap blurBitmap(Context context,Bitmap bitmap){
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //1.创建RenderScript
        RenderScript renderScript = RenderScript.create(context);
        //2.创建高斯模糊脚本
        ScriptIntrinsicBlur blurScript =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //3.创建用于输入的脚本类型
        Allocation allIn = Allocation.createFromBitmap(renderScript, bitmap);
        //4.创建用于输出的脚本类型
        Allocation allOut = Allocation.createFromBitmap(renderScript, outBitmap);
        //5.设置模糊半径
        blurScript.setRadius(25f);
        //6.设置blurScript对象的输入脚本对象
        blurScript.setInput(allIn);
        //7.将脚本对象输出到分配对象中
        blurScript.forEach(allOut);
        //8.将分配对象的数据写入到outBitmap中
        allOut.copyTo(outBitmap);

        //回收原图Bitmap
        bitmap.recycle();

        //9.销毁Renderscript对象
        renderScript.destroy();
        return outBitmap;
    }

    /**
     * Shrinks the image to 40% with unfiltered sampling before blurring, so the result is 40% of
     * the original size and the radius acts on the smaller image; for example, 1000x500 becomes
     * 400x200. The radius must lie within ScriptIntrinsicBlur's accepted range, above 0 and up to
     * 25. The input bitmap is not recycled.
     */
    public static Bitmap blurBitmapScaled(Context context,Bitmap bitmap,float radius){

        float scale = 0.4f;
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale),
                false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //1.创建RenderScript
        RenderScript renderScript = RenderScript.create(context);
        //2.创建高斯模糊脚本
        ScriptIntrinsicBlur blurScript =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //3.创建用于输入的脚本类型
        Allocation allIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        //4.创建用于输出的脚本类型
        Allocation allOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        //5.设置模糊半径
        blurScript.setRadius(radius);
        //6.设置blurScript对象的输入脚本对象
        blurScript.setInput(allIn);
        //7.将脚本对象输出到分配对象中
        blurScript.forEach(allOut);
        //8.将分配对象的数据写入到outBitmap中
        allOut.copyTo(outputBitmap);

        // Releases the allocations, the script and the context once the result has been copied
        // out.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return outputBitmap;

    }

    /**
     * Each corner helper fills a radius-sized square at one corner. This covers the rounded arc
     * there, so that corner comes out square; w and h locate the far edges.
     */
    private static void drawBottomLeftCorner(Canvas c, Paint paint
            , int cornerRadius, int w, int h) {
        c.drawRect(new Rect(0, h - cornerRadius, cornerRadius, h), paint);
    }

    private static void drawBottomRightCorner(Canvas c, Paint paint
            , int cornerRadius, int w, int h) {
        c.drawRect(new Rect(w - cornerRadius, h - cornerRadius, w, h), paint);
    }

    private static void drawTopLeftCorner(Canvas c, Paint paint
            , int cornerRadius, int w, int h) {
        c.drawRect(new Rect(0, 0, cornerRadius, cornerRadius), paint);
    }

    private static void drawTopRightCorner(Canvas c, Paint paint
            , int cornerRadius, int w, int h) {
        c.drawRect(new Rect(w - cornerRadius, 0, w, cornerRadius), paint);
    }

    /**
     * Copies the source and draws the two comma-separated parts of subTitle as white, shadowed,
     * horizontally centred lines. The first baseline sits 5 px above the vertical middle, and the
     * second sits 5 px plus the first line's height below it. Any failure, such as a subTitle with
     * no comma, is printed and gives null.
     */
    public static Bitmap drawTwoLineText(float textSize, Bitmap srcView, String subTitle) {
        try {

            Bitmap.Config bitmapConfig = srcView.getConfig();
            // Set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // Copy the bitmap
            srcView = srcView.copy(bitmapConfig, true);
            // A Canvas needs a mutable bitmap, which is why the copy is made mutable; the caller's
            // bitmap is left unchanged.
            Canvas canvas = new Canvas(srcView);

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSize);
            // Set shadow
            textPaint.setShadowLayer(1, 0, 1, Color.DKGRAY);

            String[] subTitles = subTitle.split(",");
            Rect bounds = new Rect();

            // With CENTER alignment, the x given to drawText is the middle of the text, so half
            // the bitmap width centres each line.
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Measure the text
            textPaint.getTextBounds(subTitles[0], 0, subTitles[0].length(), bounds);
            int width = bounds.width();
            int height = bounds.height();

            textPaint.getTextBounds(subTitles[1], 0, subTitles[1].length(), bounds);
            int width2 = bounds.width();
            int height2 = bounds.height();

            // Draw the text (manually handle newlines with the bottom text)
            // Both lines are centered horizontally, placed around the vertical middle
            int offset = 5;
            canvas.drawText(subTitles[0], srcView.getWidth() / 2.0f, srcView.getHeight() / 2.0f - offset, textPaint);
            canvas.drawText(subTitles[1], srcView.getWidth() / 2.0f, srcView.getHeight() / 2.0f + offset + height, textPaint);

            return srcView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap, using RGB_565 for opaque
     * drawables and ARGB_8888 otherwise. A drawable with no intrinsic size reports -1, which
     * createBitmap rejects with an exception.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap); //建立対应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      //把drawable内容画到画布中
        return bitmap;
    }

    /**
     * Sets every pixel's alpha to one value computed from percentPerspective and keeps its RGB.
     * For example, 50 gives 50 * 255 / 100 = 127 with integer division. A null input returns null,
     * and any failure returns the input unchanged.
     */
    public static Bitmap applyAlpha(Bitmap bm, int percentPerspective) {

        if (bm == null) {
            return bm;
        }

        try {


            int [] allpixels = new int [ bm.getHeight()*bm.getWidth()];
            bm.getPixels(allpixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
            int alpha = (percentPerspective*255)/100;

            for(int i =0; i<allpixels.length; i++)
            {
                allpixels[i] = alpha<<24 | (allpixels[i] & 0x00FFFFFF);
            }

            //build a new bitmap from the pixels
            return Bitmap.createBitmap(allpixels, bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);

        } catch (Exception ex) {
            Logger.e(TAG, "getAlphaBitmap  : " + ex.getMessage());
        }

        return bm;
    }

    /**
     * Paints an opaque rounded rectangle with radius rx, then draws the source with SRC_IN. Only
     * pixels inside that shape keep the source, and the rest stay transparent. SRC_IN uses only
     * the shape's alpha, so the fill colour does not show.
     */
    public static Bitmap toRoundedCorners(Bitmap srcViewBitmap, float rx) {

        if (srcViewBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(srcViewBitmap.getWidth(), srcViewBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, srcViewBitmap.getWidth(), srcViewBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, rx, rx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcViewBitmap, rect, rect, paint);

        return bitmap;
    }

    /**
     * Keeps round only the corners whose flags are set in mask. The whole rectangle is drawn
     * rounded, then the corners not in the mask are squared off before the SRC_IN draw. For
     * example, mask CORNER_TOP (3) toggles to 12, so both bottom corners are filled square and
     * only the top two stay round. Any failure returns the input bitmap.
     */
    public static Bitmap toRoundedCornersMasked(Bitmap bitmap, int radius, int mask) {

        if (bitmap == null) {
            return null;
        }

        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);

            // For the rounded rectangle
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);

            RectF rect = new RectF(0, 0, w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);

            // For the other corners
            mask = (~mask) & CORNER_ALL; // toggle the mask
            int makTest = CORNER_TOP_LEFT;
            if ((mask & makTest) != 0) {
                drawTopLeftCorner(canvas, paint, radius, w, h);
            }
            makTest = CORNER_TOP_RIGHT;
            if ((mask & makTest) != 0) {
                drawTopRightCorner(canvas, paint, radius, w, h);
            }
            makTest = CORNER_BOTTOM_LEFT;
            if ((mask & makTest) != 0) {
                drawBottomLeftCorner(canvas, paint, radius, w, h);
            }
            makTest = CORNER_BOTTOM_RIGHT;
            if ((mask & makTest) != 0) {
                drawBottomRightCorner(canvas, paint, radius, w, h);
            }
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rectBMP = new Rect(0, 0, w, h);
            canvas.drawBitmap(bitmap, rectBMP, rectBMP, paint);
            return output;
        } catch (Exception ex) {
            return bitmap;
        }
    }

    /**
     * The matrix rotates the image, and createBitmap sizes the result to the rotated bounds, so 90
     * degrees on 200x100 gives 100x200. Filtering smooths rotations that are not right angles.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;
    }

    /**
     * Creates pathFile's directories if missing, writes the bitmap there as a JPEG at quality 60,
     * then broadcasts a media-scanner request for the file. It returns the result of compress; an
     * IO failure is logged and gives false. The broadcast is sent even when compress returns
     * false.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String pathFile, String fileName) {
        File dirFileCache = new File(pathFile);
        if (!dirFileCache.exists()) {
            dirFileCache.mkdirs();
        }

        File appFile = new File(dirFileCache, fileName);
        boolean isOK = false;
        try {
            FileOutputStream fos = new FileOutputStream(appFile);
            try {
                isOK = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                // The stream is closed even if compress or flush throws.
                fos.close();
            }
            Uri uri = Uri.fromFile(appFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            Logger.e(TAG, "saveImageToGallery  : " + e.getLocalizedMessage());
            e.printStackTrace();
            return false;
        }
        if (isOK){
            return true;
        }else {
            return false;
        }
    }
}
