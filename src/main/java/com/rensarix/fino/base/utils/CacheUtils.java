/*
 * Measures and deletes the app's on-disk caches. getCacheSizeText adds up, through getFolderSize,
 * the byte sizes of the /img/ folder at the external storage root, the app's external files,
 * internal files, internal cache and external cache directories, then formats the total.
 * clearAllCaches removes those same directories through deleteRecursively and then calls
 * clearAppData, which also deletes a fixed list of databases by name. The singleton keeps no state
 * of its own, so these calls can be made in any order.
 */
package com.rensarix.fino.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.rensarix.baselibrary.Logger;

import java.io.File;

/**
 * 获取与清理缓存
 */
public class CacheUtils {
    private static final String TAG = "CacheUtils";
    private static CacheUtils instance;

    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    /**
     * Wraps Context.getExternalCacheDir for the FROYO-gated call in getCacheSizeText. The result
     * is null when external storage is unavailable, and getFolderSize counts null as 0 bytes.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Compares the running device's API level with api. For example, on API 29
     * isSdkVersionAtLeast(8) is true and isSdkVersionAtLeast(30) is false.
     */
    public static boolean isSdkVersionAtLeast(int api) {
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        return apiLevel >= api;
    }

    /**
     * Removes the internal cache directory itself, not only its contents, then deletes each listed
     * database by name. deleteDatabase just returns false for names that do not exist, so missing
     * files cause no error.
     */
    public void clearAppData(Context context) {
        deleteRecursively(context.getCacheDir());

        context.deleteDatabase("webview.db");
        context.deleteDatabase("webview.db-shm");
        context.deleteDatabase("webview.db-wal");
        context.deleteDatabase("webviewCache.db");
        context.deleteDatabase("webviewCache.db-shm");
        context.deleteDatabase("webviewCache.db-wal");
    }

    /**
     * The external cache directory is deleted only when external storage is mounted; every other
     * directory is passed to deleteRecursively whatever its state, which accepts null.
     */
    public void clearAllCaches(Context context) {
        deleteRecursively(new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/img/"));
        File externalFilesDir = context.getExternalFilesDir(null);
        deleteRecursively(externalFilesDir);
        File cacheDir = context.getCacheDir();
        deleteRecursively(cacheDir);
        File dir = context.getFilesDir();
        deleteRecursively(dir);
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            context.getExternalCacheDir();
            deleteRecursively(context.getExternalCacheDir());
        }

        clearAppData(context);
    }

    /**
     * Deletes depth-first: a file is removed at once, and a directory has its children removed by
     * recursion before its own delete, because File.delete fails on a non-empty directory. A null
     * listing (unreadable) or an empty one goes straight to delete. Each delete result is ignored,
     * so a failure leaves files behind without notice.
     */
    public void deleteRecursively(File dir) {
        if (dir == null) {
            return;
        }
        if (dir.isFile()) {
            dir.delete();
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            dir.delete();
        } else {
            for (File file : files) {
                deleteRecursively(file);
            }
            dir.delete();
        }
    }

    /**
     * Returns null rather than "0" when the total is 0 or any exception is thrown, so callers must
     * handle a null result.
     */
    public String getCacheSizeText(Context context) {
        String cache = null;
        try {
            long fileSize = this.getFolderSize(new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + "/img/"));
            fileSize += this.getFolderSize(context.getExternalFilesDir(null));
            fileSize += this.getFolderSize(context.getFilesDir());
            fileSize += this.getFolderSize(context.getCacheDir());
            if (isSdkVersionAtLeast(Build.VERSION_CODES.FROYO)) {
                fileSize += this.getFolderSize(getExternalCacheDir(context));
            }
            if (fileSize > 0) {
                cache = FileUtil.formatFileSize(fileSize);
            }
            Logger.i(TAG, "fileSize:" + fileSize);
        } catch (Exception e) {
        }
        return cache;
    }

    /**
     * A null argument or one that is not a directory yields 0, so a plain file passed in at the
     * top level counts as 0 bytes. For each subdirectory, the directory entry's own File.length is
     * added before its contents are summed.
     */
    public long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return 0;
        }
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File file_pre : fileList) {
                if (file_pre.isFile()) {
                    size += file_pre.length();
                } else if (file_pre.isDirectory()) {
                    size += file_pre.length();
                    size += this.getFolderSize(file_pre);
                }
            }
        }
        return size;
    }
}
