/*
 * Downloads a region data file, remembers where it was saved, and has the database reload from it.
 * updateCity hands the URL to DownLoadFile under the name city.json. On success, the path is
 * committed to shared preferences under Config_Base_City_Path, and the lazily created CityDB
 * reloads from it. getCityDB keeps one CityDB per helper and builds it with the first context
 * passed in.
 */
package com.rensarix.baselibrary.base.city;

import android.content.Context;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.base.Base;
import com.rensarix.baselibrary.base.DownLoadFile;
import com.rensarix.baselibrary.utils.StringUtils;

/**
 * 城市帮助类
 * CityHelper 
 */
public class CityHelper extends Base implements NoProguard {

    public static final String TAG = "CityHelper";
    /**
     * Serves as both the download name and the bundled asset name that CityUtils falls back to.
     */
    protected final String FileName = "city.json";
    private CityDB cityDB;

    public CityDB getCityDB(Context context) {
        if(cityDB==null){
            cityDB = new CityDB(context);
        }
        return cityDB;
    }

    /**
     * 更新城市数据
     * 
     * @param downloadUrl 城市数据下载地址
     */
    public void updateCity(final Context context, String downloadUrl) {
        if(context==null){
            return;
        }
        if(StringUtils.isEmptyText(downloadUrl)){
            return ;
        }
        Logger.i(TAG, "updateCity  : "+downloadUrl);
        try {
            new DownLoadFile().DownFile(context, downloadUrl, FileName, new DownLoadFile.OnDownLoadCallback() {
                @Override
                public void onSuccess(String path) {
                    Logger.i(TAG, "downLoad  success  : "+path);
                    if(StringUtils.isEmptyText(path)){
                        return;
                    }
                    // The path must be committed before reloadFromFile, because the loader reads
                    // it back from preferences.
                    getBaseSpUtil(context).putString(BaseConstants.Config_Base_City_Path,path);
                    getBaseSpUtil(context).commit();
                    getCityDB(context).reloadFromFile();
                }

                @Override
                public void onFailure() {
                    // A failed download leaves the stored path and the table as they were.
                    Logger.i(TAG, "downLoad failed");
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "updateCity  : "+e.getMessage());
        }

    }

}
