/*
 * Loads remote images into Fresco SimpleDraweeView widgets, always appending a WebP query suffix
 * to the URL. Empty URLs either show a mipmap placeholder or leave the view as it is.
 * displayImageAutoSize waits for the view to be measured, then displayResizedImage asks Fresco to
 * decode at that size, falling back to an unresized load when either dimension is zero.
 */
package com.rensarix.fino.base.image_support.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.utils.SizeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

@Instrumented
public class ImageLoader {

    /**
     * Appended as-is to every remote URL, so it asks the image host for an interlaced WebP.
     */
    private static final String OSS_WEBP_SUFFIX = "?x-oss-process=image/format,webp/interlace,1";

    public static void displayImage(String url, final SimpleDraweeView view) {
        if(!TextUtils.isEmpty(url)) {
            displayOriginalImage(url, view);
        }
        else {
            view.setImageURI("res://mipmap/" + R.mipmap.artwork_default);
        }
    }

    public static void displayImageWithDefault(String url, final SimpleDraweeView view, int defaultRes) {
        if(!TextUtils.isEmpty(url)) {
            displayOriginalImage(url, view);
        }
        else {
            view.setImageURI("res://mipmap/" + defaultRes);
        }
    }

    public static void displayImageAutoSize(final String url, final SimpleDraweeView view) {
        // Before layout the view reports 0 by 0, so the load is put off until SizeUtils reports a
        // measured size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            SizeUtils.forceGetViewSize(view, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View sizedView) {
                    displayResizedImage(url, view, sizedView.getWidth(), sizedView.getHeight());
                }
            });
        } else {
            displayResizedImage(url, view, view.getWidth(), view.getHeight());
        }
    }

    public synchronized static void displayResizedImage(String url, final SimpleDraweeView view, int width, int height) {
        // ResizeOptions makes Fresco downsample while decoding, e.g. a 300x200 view decodes near
        // that size rather than at the full source resolution.
        if (width != 0 && height != 0) {
            //使用oss webp格式
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(url + OSS_WEBP_SUFFIX)
            ).setResizeOptions(
                    new ResizeOptions(width, height)
            ).build();
            // Passing the old controller lets Fresco reuse it for this view instead of building
            // one from scratch.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(view.getController());
            PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(request).build();
            BitmapFactoryInstrumentation.setController(view, controller);
        } else {
            // A zero dimension gets a log entry and then a full-size load, so the image is still
            // shown.
            Logger.e("tag","width:"+width+" height:"+height);
            displayOriginalImage(url, view);
        }
    }

    public static void displayOriginalImage(String url, SimpleDraweeView view) {
        // An empty URL leaves whatever image the view already shows.
        if (TextUtils.isEmpty(url)) return;
        view.setImageURI(url + OSS_WEBP_SUFFIX);
    }
}
