/*
 * Connects the banner carousel to Fresco. createImageView inflates the banner item layout as a
 * SimpleDraweeView, and displayImage fills that same view with the image at a CommonBanner's
 * attachment.
 */
package com.rensarix.fino.appMain.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.baselibrary.view.banner.loader.ImageLoaderInterface;
import com.rensarix.fino.R;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.base.model.CommonBanner;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class IndexBannerViewHolder implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root of item_image_banner must be a SimpleDraweeView or this cast throws
        // ClassCastException; the null root leaves the view without a parent.
        return (SimpleDraweeView) (!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_image_banner, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_image_banner, null));
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        SimpleDraweeView img = (SimpleDraweeView) imageView;
        // Items of any other type leave the view as it was, still showing its previous image.
        if (path instanceof CommonBanner) {
            ImageLoader.displayImage(((CommonBanner) path).getAttachment(), img);
        }
    }
}
