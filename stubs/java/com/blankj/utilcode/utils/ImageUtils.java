// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), which Maven Central does not serve:
// decodes an image file into a Bitmap.
package com.blankj.utilcode.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The decoded image at filePath, or null when the path is empty or not an image. */
    public static Bitmap getBitmap(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
