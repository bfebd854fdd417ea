/*
 * Keeps a base directory under the app's external files folder plus the screen density;
 * getDirectory runs init from BaseApplication on its first call if init was never called.
 */
package com.rensarix.fino.base.image_support.utils;

import android.content.Context;

import com.rensarix.fino.base.BaseApplication;

import java.io.File;

public class Global {
    private static String baseDir;

    public static float density = 1F;

    public static String getDirectory(String subDir){
        if(baseDir==null){
            init(BaseApplication.getInstance());
        }
        // No separator is added after subDir and mkdir makes one level only; e.g. subDir "img"
        // returns "<base>/img".
        String targetDir = baseDir + subDir;
        File directory = new File(targetDir);
        if(!directory.exists()) directory.mkdir();
        return targetDir;
    }

    public static void init(Context context){
        baseDir = context.getExternalFilesDir(null).getPath() + File.separator;
        File file = new File(baseDir);
        if(!file.exists()) file.mkdir();
        density = context.getResources().getDisplayMetrics().density;
    }
}
