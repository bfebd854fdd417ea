/*
 * Blurs a bitmap on a shared thread pool and posts the result to a Handler. blurAsync queues a
 * task that copies the pixels into an int array. The task applies pairs of box-blur passes, then
 * one pair of fractional-weight passes, and writes the result into a new ARGB_8888 bitmap. Each
 * pass reads rows and writes them out as columns, so the second pass of a pair uses swapped width
 * and height and restores the original orientation. The pool is created on first use and shared by
 * all calls.
 */
package com.rensarix.fino.base.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Instrumented
public class BitmapBlurUtil {

    /**
     * Created on the first call to getExecutor.
     */
    private static ExecutorService executor;

    /**
     * Multiplier for the pool size: with 8 cores the pool holds 40 threads.
     */
    private static int threadsPerCore = 5;

    static void blurBitmap(Bitmap bitmap, float radius, Handler handler) {
        blurBitmapPixels(bitmap, radius, handler);
    }

    /**
     * 开启线程进行模糊处理
     *
     * @param bitmap
     *            需要渲染的图片
     * @param radius
     *            模糊指数
     * @param handler
     *            回调　Message.obj 为模糊后的图片
     */
    public static void blurAsync(Bitmap bitmap, float radius, final Handler handler) {
        getExecutor().execute(new BitmapVagueTask(bitmap, radius, handler));
    }

    /**
     * Running-sum box blur along each row of a w-by-h image, written transposed into out, which
     * therefore has h columns. The radius is truncated to r, and each output is the mean of the
     * 2r+1 pixels centred on it. Indexes that fall outside the row are clamped to the row's edge
     * pixels.
     */
    private static void boxBlurPass(final int[] in, final int[] out,
                                    final  int w, final  int h, final float radius) {
        final  int wm = w - 1;
        final  int r = (int) radius;
        final  int div = r * 2 + 1;
        // A lookup table replaces division: dv[sum] = sum / div for every channel sum up to 255 *
        // div. For example, r = 2 gives div = 5, and a sum of 1000 maps to 200.
        final  int[] dv = new int[256 * div];

        for (int i = 0; i < 256 * div; i++) {
            dv[i] = i / div;
        }
        int yi = 0;
        for (int y = 0; y < h; y++) {
            int ta = 0, tr = 0, tg = 0, tb = 0;// 清空累加值
            // Primes the window for x = 0 with pixels -r to r, clamped, so the first pixel counts
            // r + 1 times.
            for (int i = -r; i <= r; i++) {
                final  int x = clamp(i, 0, wm);
                final  int rgb = in[yi + x];
                ta += ((rgb >> 24) & 0xff);
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;

            }

            // Output for row y starts at column y of out, and adding h moves one step down that
            // column.
            int oi = y;
            for (int x = 0; x < w; x++) {
                out[oi] = (dv[ta] << 24) | (dv[tr] << 16) | (dv[tg] << 8)
                        | dv[tb];
                // Slides the window one step by adding the pixel that enters at x + r + 1 and
                // dropping the one that leaves at x - r, both clamped to the row.
                int i1 = x + r + 1;
                if (i1 > wm) {
                    i1 = wm;
                }
                int i2 = x - r;
                if (i2 < 0) {
                    i2 = 0;
                }
                final int rgb1 = in[yi + i1];
                final int rgb2 = in[yi + i2];

                ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
                // Masking before subtracting keeps each difference inside its own channel, so the
                // shift yields that channel's signed change.
                tr += ((rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16;
                tg += ((rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8;
                tb += (rgb1 & 0xff) - (rgb2 & 0xff);
                oi += h;
            }
            yi += w;
        }
    }

    /**
     * For each row, copies the first and last pixels and replaces each inner pixel with (centre +
     * percent * (left + right)) * weight. Here percent is the fractional part of radius and weight
     * = 1 / (1 + 2 * percent), so the three weights sum to 1. Example: radius 2.5 gives percent
     * 0.5 and weight 0.5, so a centre of 100 between two neighbours of 200 becomes (100 + 200) *
     * 0.5 = 150. With a whole radius, percent is 0 and pixels pass through unchanged. Output is
     * transposed, as in boxBlurPass.
     */
    private static void gaussianBlurPass(final int[] in, final int[] out,
                                         final int w, final int h, final float radius) {
        final int f = (int) radius;
        final float percent = radius - f;
        final float weight = 1 / (percent * 2 + 1);
        float pa, pr, pg, pb;
        int i, pix0, pix1, pix2;
        for (int y = 0; y < h; y++) {
            int yi = y * w;
            int oi = y;
            pix0 = in[yi];
            out[oi] = pix0;
            oi += h;
            for (int x = 1; x < w - 1; x++) {
                i = yi + x;
                pix1 = in[i - 1];
                pix2 = in[i];
                int pix3 = in[i + 1];

                pa = ((pix2 >> 24) & 0xff)
                        + (int) (percent * (((pix1 >> 24) & 0xff) + ((pix3 >> 24) & 0xff)));
                pr = ((pix2 >> 16) & 0xff)
                        + (int) (percent * (((pix1 >> 16) & 0xff) + ((pix3 >> 16) & 0xff)));
                pg = ((pix2 >> 8) & 0xff)
                        + (int) (percent * (((pix1 >> 8) & 0xff) + ((pix3 >> 8) & 0xff)));
                pb = (pix2 & 0xff)
                        + (int) (percent * ((pix1 & 0xff) + (pix3 & 0xff)));

                pa *= weight;
                pr *= weight;
                pg *= weight;
                pb *= weight;
                out[oi] = ((int) (pa)) << 24 | ((int) (pr)) << 16
                        | ((int) (pg)) << 8 | (int) pb;
                oi += h;
            }
            out[oi] = in[yi + w - 1];
        }
    }

    public static int clamp(int x, final int min, final int max) {
        return x < min ? min : (x > max ? max : x);
    }

    /**
     * 获取线程池
     */
    private static ExecutorService getExecutor() {
        if (executor == null)
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * threadsPerCore);
        return executor;
    }


    /**
     * Runs on a pool thread. The passes alternate between inPixels and rgb, so each transposing
     * pair ends back in inPixels in the original orientation.
     */
    private static void blurBitmapPixels(Bitmap bitmap,float radius, Handler handler) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        final int[] inPixels = new int[w * h];
        final int[] rgb = new int[w * h];
        final Bitmap bitmaped = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.getPixels(inPixels, 0, w, 0, 0, w, h);
        // each pass writes transposed, so the second pass swaps width and height
        for (int i = 0; i < radius; i++) {
            // The pair count is radius rounded up, because i is compared with the float. For
            // example, radius 2.5 runs 3 pairs, each with a box radius of 2.
            boxBlurPass(inPixels, rgb, w, h, radius);
            boxBlurPass(rgb, inPixels, h, w, radius);
        }
        // Then one fractional pass is run in each direction, again transposing twice.
        gaussianBlurPass(inPixels, rgb, w, h, radius);

        gaussianBlurPass(rgb, inPixels, h, w, radius);
        bitmaped.setPixels(inPixels, 0, w, 0, 0, w, h);
        // Without a handler, the blurred bitmap is built but not delivered; with one, it travels
        // in Message.obj.
        if (handler != null) {
            Message msg = new Message();
            msg.obj = bitmaped;
            AsynchronousInstrumentation.sendMessage(handler, msg);
        }
    }

    /**
     * Carries the arguments of one blurAsync call to a pool thread.
     */
    private static class BitmapVagueTask implements Runnable {

        private float radius;
        private Bitmap bitmap;
        private Handler handler;

        public BitmapVagueTask(Bitmap bitmap, float radius, Handler handler) {
            this.radius = radius;
            this.bitmap = bitmap;
            this.handler = handler;
        }

        @Override
        public void run() {
            blurBitmap(bitmap, radius, handler);
        }
    }
}
