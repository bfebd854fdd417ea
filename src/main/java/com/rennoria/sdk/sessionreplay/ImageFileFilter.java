/*
 * Accepts a file only when its name ends in ".image", so directory listings keep just stored
 * images.
 */
package com.rennoria.sdk.sessionreplay;

import java.io.File;
import java.io.FileFilter;

/**
 * 过滤指定格式文件
 */
final class ImageFileFilter implements FileFilter {

    @Override
    public final boolean accept(File fileName) {

        // The suffix match is case-sensitive.
        if (!fileName.getName().endsWith(".image")) {
            return false;
        }

        return true;
    }
}
