/*
 * Loads a JSON file into an object of a given class. It prefers a downloaded copy whose path a
 * subclass reports, and falls back to a copy bundled in the app's assets. Subclasses supply the
 * path and the way to store downloaded text through two overridable hooks. Both hooks do nothing
 * here, so the base class alone always reads from assets. deleteDownLoadFile undoes a download by
 * blanking the stored text and then removing the file.
 */
package com.rensarix.fino.base.config;

import android.content.Context;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.utils.SPUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取配置信息
 */
public class CfgBase {

    public final static String TAG = "CfgBase";

    private SPUtils spUtils;

    /**
     * Lines are joined without separators because readLine drops them. Empty text, or any
     * exception such as a missing asset or bad JSON, gives null.
     */
    private <T> T loadFromAssets(Context context, String configFile, Class<T> clazz) {
        Logger.i(TAG, "LoadConfigFile_Assets");
        StringBuilder builder = new StringBuilder();
        try {
            InputStream inRead = context.getAssets().open(configFile);
            InputStreamReader ird = new InputStreamReader(inRead, "utf-8");
            BufferedReader rr = new BufferedReader(ird);
            String line;
            while ((line = rr.readLine()) != null) {
                builder.append(line);
            }
            rr.close();
            String jsonText = builder.toString();
            if (!StringUtils.isEmptyText(jsonText)) {
                return JsonConversion.fromJson(jsonText, clazz);
            }
        } catch (Exception e) {
            //空指针或者 找不到文件
            Logger.e(TAG, "LoadConfigFile_Assets  : 文件读取错误!");
        }
        return null;
    }

    /**
     * An absent or empty file, or any exception while reading or parsing, falls back to
     * loadFromAssets, so a broken download does not hide the bundled copy.
     */
    private <T> T loadFromDownload(Context context, String downLoadFilePath, String configFile, Class<T> clazz) {
        Logger.i(TAG, "LoadConfigFile_downLoad");
        StringBuilder builder = new StringBuilder();
        try {
            File file = new File(downLoadFilePath);
            if (file.isFile() && file.exists()) { //判断文件是否存在
                InputStreamReader ird = new InputStreamReader(new FileInputStream(file), "utf-8");
                BufferedReader rr = new BufferedReader(ird);
                String line;
                while ((line = rr.readLine()) != null) {
                    builder.append(line);
                }
                rr.close();
                String jsonText = builder.toString();
                if (!StringUtils.isEmptyText(jsonText)) {
                    return JsonConversion.fromJson(jsonText, clazz);
                }
                return loadFromAssets(context, configFile, clazz);
            } else {
                return loadFromAssets(context, configFile, clazz);
            }
        } catch (Exception e) {
            //空指针或者 找不到文件
            Logger.e(TAG, "LoadConfigFile_downLoad  : 文件读取错误!");
        }
        return loadFromAssets(context, configFile, clazz);
    }

    /**
     * 加载配置信息文件, 默认先从下载目录加载 ,若下载文件不存在,读取应用Assets目录
     */
    protected <T> T loadConfigFile(Context context, String configFile, Class<T> clazz) {
        Logger.i(TAG, "LoadConfigFile   " + configFile);
        try {
            // A null or empty path means no download is known, so only the bundled asset is read.
            String downloadFilePath = getDownLoadFilePath(context);
            if (StringUtils.isEmptyText(downloadFilePath)) {
                return loadFromAssets(context, configFile, clazz);
            } else {
                return loadFromDownload(context, downloadFilePath, configFile, clazz);
            }
        } catch (Exception e) {
            //空指针或者 找不到文件
            Logger.e(TAG, "LoadConfigFile  : 文件读取错误!");
        }
        return loadFromAssets(context, configFile, clazz);
    }

    /**
     * 删除下载目录文件
     */
    public void deleteDownLoadFile(Context context) {
        try {
            // The stored text is blanked through the subclass hook before the path is fetched.
            // Only a regular file at that path is deleted, and any failure is only logged.
            saveDownload(context, "");
            String fileName = getDownLoadFilePath(context);
            if (!StringUtils.isEmptyText(fileName)) {
                File file = new File(fileName);
                if (file.isFile() && file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "deleteDownLoadFile  : " + e.getMessage());
        }
    }


    /**
     * 子类重写
     */
    protected void saveDownload(Context context, String json) {
    }

    /**
     * 子类重写
     */
    protected String getDownLoadFilePath(Context context) {
        return null;
    }

    /**
     * Created on first use with the first context passed, then reused for every later call.
     */
    protected SPUtils getSpUtils(Context context) {
        if (spUtils == null) {
            spUtils = new SPUtils(context);
        }
        return spUtils;
    }
}
