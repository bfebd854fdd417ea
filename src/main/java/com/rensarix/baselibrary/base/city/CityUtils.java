/*
 * Resolves region names to ids and back through CityDB, loads the region JSON, and saves lookup
 * results to shared preferences. loadcityFileToObject reads the path stored by CityHelper and
 * falls back to the bundled city.json asset when that path is empty, missing or unreadable.
 * updateCity compares the downloaded version, the asset version and the version recorded by the
 * database, and rewrites the table from the newer file. getAreaCode walks from city to district to
 * town by name and keeps the deepest id it finds.
 */
package com.rensarix.baselibrary.base.city;

import android.content.Context;

import com.rensarix.baselibrary.BaseConstants;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseSPUtil;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CityUtils extends CityHelper{
    private final String TAG = "CityUtils";

    /**
     * Created on the first getInstance call; the class can also be built directly, as
     * CityDB.reloadFromFile does.
     */
    private static CityUtils instance;

    private String getDownFilePath(Context context){
        String path = null;
        try {
            // The result is null when nothing has been stored; deleteDownLoadFile stores an empty
            // string instead, and callers treat both as "no download".
            path = BaseSPUtil.readString(getBaseSharedPreferences(context), BaseConstants.Config_Base_City_Path,null);
        } catch (Exception e) {
            Logger.e(TAG, "getDownFilePath  : "+e.getMessage());
        }
        return path;
    }

    private void closeQuietly(InputStream in){
        if(in != null){
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static CityUtils getInstance() {
        if (instance == null)
            instance = new CityUtils();
        return instance;
    }

    public void deleteDownLoadFile(Context context){
        try {
            String path = getDownFilePath(context);
            // The stored path is cleared before the file is removed, so later loads fall back to
            // the asset even if the delete fails.
            getBaseSpUtil(context).putString(BaseConstants.Config_Base_City_Path,"");
            getBaseSpUtil(context).commit();
            if(!StringUtils.isEmptyText(path)){
                File file = new File(path);
                if( file.isFile() && file.exists() ){
                    file.delete();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "deleteDownLoadFile  : "+e.getMessage());
        }
    }



    /**
     * 获取区域码
     * @param cityName 市区名称
     * @param dictrictName 区县名称
     * @param townName 村镇名称
     */
    public int getAreaCode(Context context,String cityName, String dictrictName, String townName) {
        int ct;
        // Returns 0 when the city is not found. Example: if city A has id 10 and district B under
        // 10 has id 1001, then (A, B, empty) gives 1001. (A, unknown district, T) gives 10,
        // because a town is looked up only after a district matched.
        ct = 0;
        try {
            Logger.i(TAG, "getAreaCode: "+cityName+" "+dictrictName+" "+townName);
            if (!StringUtils.isEmptyText(cityName)) {
                List ctItemList = getCityDB(context).getLevel1RegionsByName(cityName);

                if (ctItemList != null && ctItemList.size() > 0) {
                    ct = ((CityOb) ctItemList.get(0)).getId();

                    if (!StringUtils.isEmptyText(dictrictName)) {
                        List dcItemList = getCityDB(context).getSubRegionsByName(((CityOb) ctItemList.get(0)).getId()+"", dictrictName);

                        if (dcItemList != null && dcItemList.size() > 0) {
                            ct = ((CityOb) dcItemList.get(0)).getId();
                            if (!StringUtils.isEmptyText(townName)) {
                                // An unknown town yields an empty list, so get(0) throws, and the
                                // catch keeps the district id already in ct.
                                CityOb tmpItem = (CityOb) getCityDB(context).getChildRegionsByName(((CityOb) dcItemList.get(0)).getId()+"", townName).get(0);
                                ct = tmpItem.getId();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.i(TAG, "getAreaCode  : Error  "+e.getMessage());
        }
        return ct;
    }

    /**
     * 根据区域码获取区域名称
     * @param areaCode 区域码
     */
    public String getCityName(Context context,String areaCode) {
        // Returns an empty string, not null, when the id is unknown or the lookup fails.
        String cityName = "";
        try {
            Logger.i(TAG, "getCityName: "+areaCode);
            CityOb model= getCityDB(context).getRegionById(areaCode);
            if (model!= null) {
                cityName = model.getName();
            }
        } catch (Exception e) {
            Logger.i(TAG, "getAreaCode  : Error  "+e.getMessage());
        }
        return cityName;
    }

    /**
     * 获取区域码
     * @param cityName 市区名称
     * @param dictrictName 区县名称
     * @param townName 村镇名称
     */
    public int getCode(Context context,String cityName, String dictrictName, String townName) {
        return getAreaCode(context,cityName, dictrictName, townName);
    }
    /**
     * 根据区域码获取上级区域信息
     * @param areaCode 区域码
     */
    public CityOb getParant(Context context,String areaCode) {
        try {
            Logger.i(TAG, "getParant: "+areaCode);
            CityOb model = getCityDB(context).getRegionById(areaCode);
            if (model!= null) {
                // A second lookup by the stored parent_id; it returns null when no row has that
                // id.
                model= getCityDB(context).getRegionById(model.getParent_id()+"");
                return model;
            }
        } catch (Exception e) {
            Logger.i(TAG, "getAreaCode  : Error  "+e.getMessage());
        }
        return  null;
    }

    public int getVersion(Context context) {
        try {
            CityFile cityFile = loadcityFileToObject(context);
            if (cityFile != null) {
                return cityFile.getVersion();
            }
        } catch (Exception e) {
            Logger.e(TAG, "getVersion  : "+e.getMessage());
        }

        // 1 is returned when loadcityFileToObject gives null; a loaded file reports its own
        // version, even 0.
        return 1;
    }

    public  CityFile loadcityFileToObject(Context context){
        StringBuilder result = new StringBuilder();
        InputStream instream = null;
        try{
            String path = getDownFilePath(context);
            if(StringUtils.isEmptyText(path)){
                return loadcityFileToObject_Assets(context, FileName);
            }
            File file = new File(path);
            if(!file.exists()||!file.isFile()){
                return loadcityFileToObject_Assets(context, FileName);
            }
            InputStreamReader isr = null;
            if(file!=null&&file.isFile()&&file.exists()) //判断文件是否存在
            {
                instream = new FileInputStream(file);
                isr = new InputStreamReader(instream, "utf-8");
            }else{
                Logger.i(TAG, "loadcityFileToObject  : 文件不存在!");
                return loadcityFileToObject_Assets(context, FileName);
            }
            BufferedReader br = new BufferedReader(isr);
            String s = "";
            // readLine drops line breaks, so the lines are joined directly; JSON allows this
            // between tokens.
            while ((s = br.readLine()) != null) {
                result.append(s);
            }
            br.close();

        }catch(Exception e){
            // A read error closes the stream and falls back to the asset.
            Logger.i(TAG, "loadcityFileToObject  : 文件读取错误!");
            closeQuietly(instream);
            return loadcityFileToObject_Assets(context, FileName);
        }
        String open = result.toString();
        if(!StringUtils.isEmptyText(open)){
            try {
                return JsonConversion.fromJson(open, CityFile.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            return loadcityFileToObject_Assets(context, FileName);
        }
        // A downloaded file that reads but fails to parse returns null instead of falling back to
        // the asset; only an empty file falls back.
        return null;
    }

    public  CityFile loadcityFileToObject_Assets(Context context,String fileName){
        StringBuilder result = new StringBuilder();
        InputStream instream = null;
        try{
            // A missing asset throws here and gives null.
            instream = context.getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(instream, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            String s = "";
            while ((s = br.readLine()) != null) {
                result.append(s);
            }
            br.close();

        }catch(Exception e){
            Logger.i(TAG, "loadcityFileToObject  : 文件读取错误!");
            closeQuietly(instream);
            return null;
        }
        String open = result.toString();
        if(!StringUtils.isEmptyText(open)){
            try {
                return JsonConversion.fromJson(open, CityFile.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 保存城市码、商业城市Id
     */
    public void saveAreaCode(Context context,String cityName, String dictrictName, String townName) {
        // Example: if the walk gives district 1001 and town 100105, the code is 100105 and the id
        // computed with a null town is 1001. They are stored as a string and an int.
        int gps_cur_code = getAreaCode(context,cityName, dictrictName, townName);
        int gps_cur_cityId = getAreaCode(context,cityName, dictrictName, null);
        Logger.i(TAG, "ACME_gps_cur_cityId:" + gps_cur_code + ":" + gps_cur_cityId);
        getBaseSpUtil(context).putString(BaseConstants.MAIZUO_gps_cur_code,gps_cur_code+"");
        getBaseSpUtil(context).putInt( BaseConstants.MAIZUO_gps_cur_CityId, gps_cur_cityId);
        getBaseSpUtil(context).commit();
    }
    /**
     * 保存商业城市Id
     */
    public void updateBussinessCityId(Context context,int cityId) {
        Logger.i(TAG, "updateBussinessCityId  : "+cityId);
        getBaseSpUtil(context).putInt( BaseConstants.Base_Business_CityId, cityId);
        getBaseSpUtil(context).commit();
    }

    public  void updateCity(Context context){
        if(context==null){
            return;
        }
        Logger.i(TAG, "updateCity  : ");
        try {
            CityFile pathFile = loadcityFileToObject(context);
            CityFile assetsFile = loadcityFileToObject_Assets(context, FileName);
            // This is the version saveRegions recorded, read back through getRegionCount.
            int dbCount = getCityDB(context).getRegionCount();
            int path_version = (pathFile!=null)? pathFile.getVersion():0;
            int assets_version  = (assetsFile!=null)? assetsFile.getVersion() : 0;
            Logger.i(TAG, "updateCity  : "+path_version+"  "+assets_version+"  "+dbCount);
            // Example: download 5, asset 3 and database 3 picks the download. With no download,
            // loadcityFileToObject already returned the asset, so both file versions are equal.
            // The third branch then reloads the asset only if the database version is lower, such
            // as 0.
            if(path_version > assets_version  && path_version >dbCount){
                // updateFromCityFile runs on its own thread, so this method returns before the
                // table is rewritten.
                getCityDB(context).updateFromCityFile(pathFile);
            }else if(assets_version > path_version && assets_version >dbCount){
                getCityDB(context).updateFromCityFile(assetsFile);
            }else if(assets_version == path_version && assets_version > dbCount){
                //如果城市版本相等，但是本地数据不正常
                getCityDB(context).updateFromCityFile(assetsFile);
            }
        } catch (Exception e) {
            Logger.e(TAG, "updateCity  : "+e.getMessage());
        }
    }

}
