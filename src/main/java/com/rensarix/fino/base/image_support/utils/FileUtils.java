/*
 * Static helpers for picking storage for image files and for classifying paths by extension.
 * createImageFile and the cache helpers share one fallback chain: external storage when it is
 * mounted and writable, then the app's internal cache, then a hard-coded internal path. The
 * is*File checks all take the text from the last dot onward, lower-case it and compare it with
 * fixed extension lists.
 */
package com.rensarix.fino.base.image_support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    private static final String FILE_PREFIX = "IMG_";

    private static final String FILE_SUFFIX = ".jpg";

    private static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Returns a new empty file named IMG_<random>.jpg; File.createTempFile makes the middle part
     * unique and throws IOException if the directory cannot be written.
     */
    public static File createImageFile(Context context) throws IOException {
        File directory;
        String state = Environment.getExternalStorageState();
        if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
            //优先保存到照片目录
            directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!directory.exists()) {
                // Tried only when DCIM itself is missing; if neither folder exists, the file goes
                // to the app cache instead.
                directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!directory.exists()) directory = getCacheDirectory(context, true);
            }
        } else {
            directory = getCacheDirectory(context, true);
        }
        return File.createTempFile(FILE_PREFIX, FILE_SUFFIX, directory);
    }

    /**
     * 判断文件是否是文档类型
     */
    public static boolean isDocumentFile(String path){
        if(TextUtils.isEmpty(path)) return false;
        String[] format={".pdf",".doc", ".docx", ".wps", ".ppt", ".pptx", ".txt",".xlsb",".xls",".csv",".htm"
                ,".xltx",".xlt",".xlsm",".xlsb",".mht",".xltm",".xml",".prn",".dif",".slk",".xlam",".xla"
                ,".xlsx",".ods",".ofd"};
        // The extension includes the dot and anything after it, so "Report.PDF" gives ".pdf"
        // (true), "notes" has no dot (false), and "dir.v2/readme" gives ".v2/readme" (false).
        int pos=path.lastIndexOf(".");
        if(pos<0) return false;
        path=path.substring(pos,path.length());
        path=path.toLowerCase();
        for(int i=0;i<format.length;i++){
            if(format[i].equals(path)){
                return true;
            }
        }
        return false;
    }

    /**
     * @return A default cache directory path
     */
    public static File getDefaultCacheDir(Context context) {
        return getCacheDirectory(context, true);
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        String extStorageState = "";
        // If reading the storage state throws either of these, the state stays "" and the external
        // branch is skipped.
        try {
            extStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        } catch (IncompatibleClassChangeError e) {
        }

        // The external cache is used only when all three hold: preferExternal, storage state
        // "mounted", and write permission granted.
        if (preferExternal && "mounted".equals(extStorageState)
                && hasStoragePermission(context)) {
            appCacheDir = getAppExternalCacheDir(context);
        }

        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        // Last resort when getCacheDir returns null; the directory is built from the package name
        // and is not created here.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    private static File getAppExternalCacheDir(Context context) {
        File rootDir = Environment.getExternalStorageDirectory();
        File androidDir = new File(rootDir, "Android");
        File dataDir = new File(androidDir, "data");
        File filesDir = new File(dataDir, context.getPackageName());
        File appCacheDir = new File(filesDir, "cache");
        // The directory and its .nomedia marker are made only on first creation, which keeps media
        // scanners from indexing cached images; a failed mkdirs returns null so the caller falls
        // back to the internal cache.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }
            try {
                // A failure to write .nomedia is ignored; the directory is still returned.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {

            }

        }
        return appCacheDir;
    }

    public static File getSubDirectory(Context context, String subDir) {
        File rootDir = getDefaultCacheDir(context);
        File subDirectory = new File(rootDir, subDir);
        // mkdir makes one level only; if it fails, callers get the cache root itself rather than
        // the subdirectory.
        return subDirectory.exists() || subDirectory.mkdir() ? subDirectory : rootDir;
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a FileProvider declared in the app manifest under
        // "<package>.fileProvider", or FileProvider.getUriForFile throws.
        String authority = context.getPackageName() + ".fileProvider";
        return FileProvider.getUriForFile(context, authority, file);
    }

    private static boolean hasStoragePermission(Context context) {
        // checkCallingOrSelfPermission also accepts the permission when this app itself holds it,
        // not only an IPC caller.
        int perm = context.checkCallingOrSelfPermission(PERMISSION_WRITE_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断文件是否是ofd类型
     */
    public static boolean isOfdFile(String path){
        if(TextUtils.isEmpty(path)) return false;
        String[] format={".ofd"};
        int pos=path.lastIndexOf(".");
        if(pos<0) return false;
        path=path.substring(pos,path.length());
        path=path.toLowerCase();
        if(format[0].equals(path)){
            return true;
        }
        return false;
    }

    /**
     * 判断文件是否是pdf类型
     */
    public static boolean isPdfFile(String path){
        if(TextUtils.isEmpty(path)) return false;
        String[] format={".pdf"};
        int pos=path.lastIndexOf(".");
        if(pos<0) return false;
        path=path.substring(pos);
        path=path.toLowerCase();
        if(format[0].equals(path)){
            return true;
        }
        return false;
    }

    /**
     * 根据文件类型返回是否为图片
     */
    public static boolean isImageFile(String path){
        if(TextUtils.isEmpty(path)) return false;
        // Only these four extensions count; "photo.JPEG" is true, while "photo.webp" or
        // "photo.gif" is false.
        String[] format={".jpg",".jpeg",".png",".jfif"};
        int pos=path.lastIndexOf(".");
        if(pos<0) return false;
        path=path.substring(pos,path.length());
        path=path.toLowerCase();
        for(int i=0;i<format.length;i++){
            if(format[i].equals(path)){
                return true;
            }
        }
        return false;
    }
}
