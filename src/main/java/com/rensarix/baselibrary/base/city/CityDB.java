/*
 * Keeps region records (id, name, pinyin, hot flag, parent id, level) in the SQLite table t_region
 * and reads them back as CityOb objects. A refresh runs on a new thread: deleteAllRegions empties
 * the table, then saveRegions inserts a CityFile's list in one transaction. Only when that commits
 * does saveRegions pass the file's version to addVersion, which getRegionCount reads back. Lookups
 * only build a WHERE clause and its arguments, then call queryRegions for lists or
 * querySingleRegion for the first row. Every database method is synchronized on the instance and
 * closes the database it opened before returning.
 */
package com.rensarix.baselibrary.base.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.sql.BaseSQlmpl;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CityDB extends BaseSQlmpl {
    private final String logTag = "CityDB";
    public static final String tableName = "t_region";
    /**
     * The column order id, name, pinyin, isHot, parent_id, level is what the queries rely on when
     * they read indexes 0 to 5 from a query with null columns.
     */
    public static final String createTableSql = "CREATE TABLE `t_region` ( `id` integer primary key autoincrement, `name` varchar(20)," +
            "`pinyin` varchar(20),`isHot` integer,`parent_id` integer,`level` integer)";
    
    public CityDB(Context context) {
        super(context);
    }
    

    /**
     * Holds nothing to free; every data method closes the database it opened.
     */
    public void release(){}
    public synchronized void saveRegions(List<CityOb> list, int version)
    {
        // A null or empty list returns without writing rows or a version.
        if(list == null|| list.size()==0)
        {
            return;
        }
        Logger.i(logTag, "initCityList  : "+version);
        SQLiteDatabase db = null;
        try
        {
            db = getDbHelper().getWritableDatabase();
            if(db==null){return;}
            
            //execute query
            db.beginTransaction();
            // Rows are inserted inside one transaction. The rethrow skips the close and addVersion
            // below and sends control to the outer catch, which closes the database.
            try
            {
                for(int i=0;i<list.size();i++)
                {
                    CityOb item = list.get(i);
                    ContentValues values = new ContentValues();
                    // The id is taken from the file rather than left to autoincrement, so the
                    // parent_id values in other rows still point at the right records.
                    values.put("id", item.getId());
                    values.put("name", item.getName());
                    values.put("pinyin", item.getPinyin());
                    values.put("isHot", item.getIsHot());
                    values.put("parent_id", item.getParent_id());
                    values.put("level", item.getLevel());
                    
                    SQLiteInstrumentation.insert(db, tableName, null, values);
                    
                }
                // Marked successful only after every row is inserted; if any insert throws,
                // endTransaction rolls all of them back.
                db.setTransactionSuccessful();
            }
            catch(Exception ex){ex.printStackTrace(); throw ex;}
            finally
            {
                db.endTransaction();
            }
            
            db.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(db!=null&&db.isOpen())
            {
                db.close();
            }
            return;
        }
        
        // Reached only after the rows were committed, so a failed save never passes its version to
        // addVersion.
        getDbHelper().addVersion(tableName, version);
    }
    
    public synchronized void deleteAllRegions()
    {
        SQLiteDatabase db = null;
        try
        {
            db = getDbHelper().getWritableDatabase();
            if(db==null){return;}
            
            //execute query
            db.beginTransaction();
            try
            {
                // Removes every row in one statement. An error is swallowed, the transaction rolls
                // back because it was never marked successful, and the database is still closed.
                String delSql = "DELETE FROM " + tableName;
                Logger.d(logTag, "========DB_deleteInfo : "+ delSql);
                SQLiteInstrumentation.execSQL(db, delSql);
                db.setTransactionSuccessful();
            }
            catch(Exception ex){ ex.printStackTrace(); }
            finally
            {
                db.endTransaction();
            }
            db.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            if(db!=null&&db.isOpen())
            {
                db.close();
            }
        }
    }
    
    public void updateFromCityFile(final CityFile cityFile){
        try {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // A missing file, or a version of zero or less, leaves the table untouched.
                    if(cityFile==null||cityFile.getVersion()<=0){
                        return;
                    }
                    // Delete and save take the instance lock separately, so a query running
                    // between them sees an empty table. If the save then fails, the table stays
                    // empty.
                    deleteAllRegions();
                    saveRegions(cityFile.getList(), cityFile.getVersion());
                    Logger.i(logTag, "UpdateData complete");
                }
            };
            // Returns at once; the refresh finishes later on the new thread.
            thread.start();
        } catch (Exception e) {
        }
    }
    
    public void reloadFromFile(){
        try {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Loads on the worker thread through CityUtils: the downloaded file recorded
                    // in preferences, or the bundled asset when that path is empty or the file is
                    // missing or unreadable.
                    CityFile cityFile = new CityUtils().loadcityFileToObject(context);
                    if(cityFile==null||cityFile.getVersion()<=0){
                        return;
                    }
                    deleteAllRegions();
                    saveRegions(cityFile.getList(), cityFile.getVersion());
                    Logger.i(logTag, "UpdateData complete");
                }
            };
            thread.start();
        } catch (Exception e) {
        }
    }
    
    public int getRegionCount()
    {
        // Returns getTableVersion for t_region. saveRegions stores the file version with
        // addVersion under the same table name, and CityUtils.updateCity compares this result with
        // file versions.
        return getDbHelper().getTableVersion(tableName);
    }


    public synchronized CityOb querySingleRegion(String whereStr, String[] whereArgs)
    {
        CityOb model = new CityOb();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = getDbHelper().getReadableDatabase();
            if(db==null){return null;}
            
            //execute sql
            cursor = SQLiteInstrumentation.query(db, tableName, null, whereStr, whereArgs, null, null, null);
            
            int id,parent_id,level;
            int isHot;
            String name,pinyin;
            
            // Only the first matching row is read. With no match, moveToPosition(0) fails and
            // getInt throws, which the catch turns into a null result.
            cursor.moveToPosition(0);
            id = cursor.getInt(0);
            name = cursor.getString(1);
            pinyin = cursor.getString(2);
            isHot = cursor.getInt(3);
            parent_id = cursor.getInt(4);
            level = cursor.getInt(5);

            model.setId(id);
            model.setName(name);
            model.setPinyin(pinyin);
            model.setIsHot(isHot);
            model.setParent_id(parent_id);
            model.setLevel(level);
            cursor.close();
            db.close();
            return model;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            if(cursor!=null){cursor.close();}
            if(db!=null&&db.isOpen())
            {
                db.close();
            }
        }
        return null;
    }

    
    public synchronized List<CityOb> queryRegions(String whereStr, String[] whereArgs)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = getDbHelper().getReadableDatabase();
            if(db==null){return null;}
            
            //execute sql
            cursor = SQLiteInstrumentation.query(db, tableName, null, whereStr, whereArgs, null, null, null);
            List<CityOb> list = new ArrayList<CityOb>();
            int id,parent_id,level;
            int isHot;
            String name,pinyin;
            
            // An empty result yields an empty list; null comes back only when the database is
            // unavailable or a read fails.
            for(int i=0;i<cursor.getCount();i++)
            {
                cursor.moveToPosition(i);
                id = cursor.getInt(0);
                name = cursor.getString(1);
                pinyin = cursor.getString(2);
                isHot = cursor.getInt(3);
                parent_id = cursor.getInt(4);
                level = cursor.getInt(5);
                
                CityOb model = new CityOb();
                model.setId(id);
                model.setName(name);
                model.setPinyin(pinyin);
                model.setIsHot(isHot);
                model.setParent_id(parent_id);
                model.setLevel(level);
                list.add(model);
                
            }
            db.close();
            
            cursor.close();
            return list;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            if(cursor!=null){cursor.close();}
            if(db!=null&&db.isOpen())
            {
                db.close();
            }
        }
        return null;
    }
    public List<CityOb> getLevel1Regions()
    {
        String whereStr = "level = ?";
        String[] whereArgs = new String[]{"1"};
        return queryRegions(whereStr, whereArgs);
    }
    
    public List<CityOb> getLevel1RegionsByName(String name)
    {
        if(StringUtils.isEmptyText(name))
        {
            return null;
        }
        // CityUtils.getAreaCode matches city names against these level 1 rows.
        String whereStr = "level = ? and name = ?";
        String[] whereArgs = new String[]{"1", name};
        return queryRegions(whereStr, whereArgs);
    }

    
    public List<CityOb> getLevel2Regions()
    {
        String whereStr = "level = ?";
        String[] whereArgs = new String[]{"2"};
        return queryRegions(whereStr, whereArgs);
    }
    public List<CityOb> getChildRegions(String code)
    {
        // An empty code gives null rather than an empty list, so callers have to check for both.
        if(StringUtils.isEmptyText(code))
        {
            return null;
        }
        String whereStr = "parent_id = ?";
        String[] whereArgs = new String[]{code};
        return queryRegions(whereStr, whereArgs);
    }
    
    public List<CityOb> getChildRegionsByName(String code,String name)
    {
        if(StringUtils.isEmptyText(code) || StringUtils.isEmptyText(name))
        {
            return null;
        }
        String whereStr = "parent_id = ? and name = ?";
        String[] whereArgs = new String[]{code,name};
        return queryRegions(whereStr, whereArgs);
    }
    public CityOb getRegionById(String id)
    {
        if(StringUtils.isEmptyText(id))
        {
            return null;
        }
        // The id arrives as a string and is bound as text; SQLite converts it to a number when
        // comparing it with the integer id column.
        String whereStr = "id = ?";
        String[] whereArgs = new String[]{id};
        return querySingleRegion(whereStr, whereArgs);
    }
    //获得下级行政区
    public List<CityOb> getSubRegions(String parent_id)
    {
        if(StringUtils.isEmptyText(parent_id))
        {
            return null;
        }
        // Builds the same query as getChildRegions.
        String whereStr = "parent_id = ?";
        String[] whereArgs = new String[]{parent_id};
        return queryRegions(whereStr, whereArgs);
    }
    public List<CityOb> getSubRegionsByName(String code,String name)
    {
        if(StringUtils.isEmptyText(code) || StringUtils.isEmptyText(name))
        {
            return null;
        }
        // Same query as getChildRegionsByName; getAreaCode uses this one for districts and the
        // other for towns.
        String whereStr = "parent_id = ? and name = ?";
        String[] whereArgs = new String[]{code,name};
        return queryRegions(whereStr, whereArgs);
    }

}
