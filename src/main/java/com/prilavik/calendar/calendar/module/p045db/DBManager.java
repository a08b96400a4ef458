/*
 * Opening a writable database once forces the helper's create or upgrade step, and the helper is
 * then closed.
 */
package com.prilavik.calendar.calendar.module.p045db;

import android.content.Context;

public class DBManager {


    public DBManager(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        dbHelper.getWritableDatabase();
        dbHelper.close();
    }



}
