/*
 * Opens a picture in whatever app handles ACTION_VIEW for image types. Web and content addresses
 * are passed as they are, and a local path is wrapped in a FileProvider URI. Failures show a short
 * toast instead of throwing.
 */
package com.rensarix.fino.base.image_support.imghandle.picker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.rensarix.fino.base.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Shows a picture full screen in the system image viewer: a web address as it is, a local file
 * through the app's FileProvider.
 */
public class PictureUtils {

    private static final String AUTHORITY = "com.rensarix.fino.fileProvider";

    public static void previewImage(Context context, int index, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri;
        // Any other string is taken as a local file path.
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")) {
            uri = Uri.parse(path);
        } else {
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured roots.
                uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
            } catch (IllegalArgumentException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ToastUtils.showShort("无法预览该图片");
                    return;
                }
                uri = Uri.fromFile(new File(path));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // The read grant lets the viewer open the content URI, and NEW_TASK allows a non-activity
        // context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以查看图片的应用");
        }
    }

    /** Shows the picture at index of the list. */
    public static void previewImages(Context context, int index, List<LocalMedia> medias) {
        // A null list or an out-of-range index does nothing.
        if (medias == null || index < 0 || index >= medias.size()) {
            return;
        }
        previewImage(context, index, medias.get(index).getAvailablePath());
    }

    public static void previewPictures(Context context, int index, List<LocalMedia> medias) {
        previewImages(context, index, medias);
    }
}
