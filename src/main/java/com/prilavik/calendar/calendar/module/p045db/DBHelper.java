/*
 * Creates and versions the app's SQLite file through SQLiteOpenHelper. onCreate runs each
 * statement in createTableSql and also creates the info table. onUpgrade drops the tables named in
 * tableNames and then calls onCreate again.
 */
package com.prilavik.calendar.calendar.module.p045db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "QiCheZiXunBao.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade the next time an older file is
     * opened.
     */
    private static final int VERSION = 5;    // 版本

    // 表名
    public final String[] tableNames = {"TB_RECORD"};
    // 创建表
    public final String[] createTableSql = {
            "CREATE TABLE IF NOT EXISTS TB_RECORD ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "catid VARCHAR, "
                    + "artid VARCHAR, "
                    + "title TEXT, "
                    + "source TEXT, "
                    + "image TEXT, "
                    + "link TEXT, "
                    + "videourl TEXT, "
                    + "post_time TEXT, "
                    + "mark INTEGER, "
                    + "time INTEGER"
                    + ")",
    };

    public DBHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The info statement runs once per entry in createTableSql; IF NOT EXISTS makes the
        // repeats harmless.
        for (String sql : createTableSql) {
            db.execSQL(sql);
            db.execSQL("create table if not exists info("
                    + "_id integer primary key autoincrement,"
                    + "question text not null,"
                    + "answer text not null)");
        }
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the names in tableNames are dropped, so TB_RECORD rows are lost on upgrade while
        // info keeps its rows.
        for (String tableName : tableNames) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
        onCreate(db);
    }
}
