package com.rensarix.baselibrary.view.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Supplies the banner's page views and fills each with its item.
 */
public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
