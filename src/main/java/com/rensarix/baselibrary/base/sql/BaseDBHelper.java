/*
 * Keeps one SQLite database, "base_db" at schema version 2, with a region table and a version
 * table that maps a table name to a version number. getInstance lazily builds one shared helper,
 * and setInstance can replace it. addVersion upserts a row keyed by table name and getTableVersion
 * reads it back. Both are synchronized on the helper and close the database after each call. Every
 * schema upgrade drops both tables and recreates them empty through onCreate, so stored versions
 * do not survive an upgrade.
 */
package com.rensarix.baselibrary.base.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.city.CityDB;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.SQLiteInstrumentation;

@Instrumented
public class BaseDBHelper extends SQLiteOpenHelper {

    public static final String TABLE_VERSION = "t_version";
    private static final String DATABASE_NAME = "base_db";
    private static final int DATABASE_VERSION = 2;
    /**
     * Shared helper created on the first getInstance call; setInstance can replace it.
     */
    private static BaseDBHelper instance;
    private final String tag = "BaseDBHelper";
    private Context context;

    public BaseDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.context = context;
    }

    /**
     * The context passed on the first call is the one kept; later calls ignore their argument and
     * return the same helper.
     */
    public static BaseDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BaseDBHelper(context);
        }
        return instance;
    }

    private void initData() {
        Logger.i(tag, "initdata");
        new CityDB(context).release();
    }

    public static void setInstance(BaseDBHelper instance) {
        BaseDBHelper.instance = instance;
    }

    /**
     * Tries an update first and inserts only when no row matched, so each name keeps one row as
     * long as rows are written only here. Example: addVersion("t_region", 3) on an empty table
     * updates 0 rows, so (t_region, 3) is inserted; a later call with 4 updates that row in place.
     * An exception inside the transaction is printed, and the transaction ends without being
     * marked successful, so it rolls back.
     */
    public synchronized void addVersion(String name, int version) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();

                values.put("t_name", name);
                values.put("version", version);

                if (SQLiteInstrumentation.update(db, TABLE_VERSION, values, "t_name=?", new String[]{name}) <= 0) {
                    Logger.d(tag, "====insert====addVersion : " + name + "   " + version);
                    SQLiteInstrumentation.insert(db, TABLE_VERSION, null, values);
                } else {
                    Logger.d(tag, "====update====addVersion : " + name + "   " + version);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
            // Closing here means the next call reopens the database through getWritableDatabase.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * @return -1   表示没有该表
     */
    public synchronized int getTableVersion(String tableName) {
        // -1 is also returned when the database cannot be opened or the query throws.
        int version = -1;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            if (db == null) {
                return version;
            }
            Cursor cursor = SQLiteInstrumentation.query(db, TABLE_VERSION, null, "t_name=?", new String[]{tableName}, null, null, null);

            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // If several rows share the name, the loop leaves the version from the last
                    // row.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // Index 2 is the `version` column, because a query with null columns
                        // returns id, t_name, version in create order; reordering those columns
                        // breaks this read.
                        version = cursor.getInt(2);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            db.close();
        } catch (Exception e) {
            Logger.e(tag, "getTableVersion  : " + e.getMessage());
            e.printStackTrace();
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return version;
    }

    /**
     * Opens the database, creating or upgrading it as needed, and ignores any failure.
     */
    public void openDatabase() {
        try {
            this.getReadableDatabase();
        } catch (Exception e) {
        }
    }

    //创建
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.d(tag, "===== CREATE TABLE ");

        String sql = "CREATE TABLE " + "`t_region`" + " ( `id` integer primary key autoincrement, " + "`name` varchar(20),"/* 地址名字*/ + "`pinyin` varchar(20),"/* 地址简拼*/ + "`isHot` integer," + "`parent_id` integer," + "`level` integer)";
        if(db instanceof SQLiteDatabase){
            SQLiteInstrumentation.execSQL(db,sql);
        }else{
            db.execSQL(sql);
        }

        sql = "CREATE TABLE " + "`t_version`" + " ( `id` integer primary key autoincrement, " + "`t_name` varchar(20)," /* 表名*/ + "`version` integer)";
        if(db instanceof SQLiteDatabase){
            SQLiteInstrumentation.execSQL(db,sql);
        }else{
            db.execSQL(sql);
        }
    }

    //更新
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Ignores both version numbers: any upgrade drops both tables and calls onCreate,
        // discarding regions and recorded versions alike.
        Logger.d(tag, "===== drop TABLE");

        String sql = "drop table if exists t_region";
        if(db instanceof  SQLiteDatabase){
            SQLiteInstrumentation.execSQL(db,sql);
        }else{
            db.execSQL(sql);
        }

        sql="drop table if exists " + TABLE_VERSION;
        if(db instanceof  SQLiteDatabase){
            SQLiteInstrumentation.execSQL(db,sql);
        }else{
            db.execSQL(sql);
        }

        onCreate(db);
    }
}
