/*
 * Opens the SQLite file bzpp_db at schema version 2, which holds a single table, bzpp, of saved
 * charts keyed by an autoincrement id. onCreate builds the full table on a fresh install, and
 * onUpgrade adds the pillar and modify-time columns to a version-1 file. insertRecord writes one
 * row and reports whether the insert succeeded.
 */
package com.prilavik.calendar.pp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BzppDatabaseHelper extends SQLiteOpenHelper {

    public BzppDatabaseHelper(Context context) {
        // The version passed here decides whether onCreate or onUpgrade runs; raising it needs a
        // matching branch in onUpgrade.
        super(context, "bzpp_db", null, 2);
    }

    /**
     * Returns false only when insert reports -1. The pptype and ppmethod columns are left null, so
     * callers that need them build their own row.
     */
    public final boolean insertRecord(String name, String date, String sex, int type,
                                String year, String month, String day, String hour,
                                String modifyTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("date", date);
        values.put("sex", sex);
        values.put("type", type);
        values.put("ppnianzhu", year);
        values.put("ppyuezhu", month);
        values.put("pprizhu", day);
        values.put("ppshizhu", hour);
        values.put("ppmodifytime", modifyTime);

        long result = db.insert("bzpp", null, values);
        return result != -1;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE bzpp (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "date TEXT, " +
                "sex TEXT," +
                "pptype INTEGER, " +
                "ppmethod INTEGER, " +
                "ppnianzhu TEXT, " +
                "ppyuezhu TEXT, " +
                "pprizhu TEXT, " +
                "ppshizhu TEXT, " +
                "ppmodifytime TEXT, " +
                "type INTEGER)";
        db.execSQL(createTable);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each ALTER adds a column with null in every existing row, so charts saved under version
        // 1 have no pillar or modify-time values.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE bzpp ADD COLUMN ppnianzhu TEXT");
            db.execSQL("ALTER TABLE bzpp ADD COLUMN ppyuezhu TEXT");
            db.execSQL("ALTER TABLE bzpp ADD COLUMN pprizhu TEXT");
            db.execSQL("ALTER TABLE bzpp ADD COLUMN ppshizhu TEXT");
            db.execSQL("ALTER TABLE bzpp ADD COLUMN ppmodifytime TEXT");
        }
    }
}
