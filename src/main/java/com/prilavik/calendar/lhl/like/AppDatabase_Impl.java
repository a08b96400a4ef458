/*
 * Concrete database for the ZeriModel table: supplies the invalidation tracker and the open
 * helper, creates the LikeDao lazily, and clears the table inside a transaction.
 */
package com.prilavik.calendar.lhl.like;

import openhelper.OpenHelperConfig;

import app.ui.calendar.ZeriHelper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.likes.LikeDao;

import dao.StarMap;

import sqlitedb.TableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile StarMap likesDao;

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * StarMap maps to an empty list, so the DAO declares no required type converters.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        Map requiredConverters = new HashMap<>();
        Class likes = StarMap.class;
        List emptyList = Collections.emptyList();
        requiredConverters.put(likes, emptyList);
        return requiredConverters;
    }

    /**
     * Only ZeriModel is observed, with no shadow tables or views, so observers hear of changes to
     * that table alone.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ZeriModel");
    }

    @Override
    public final StarMap getLikesDao() {
        // Double-checked locking on the volatile field: the fast path skips the lock once the DAO
        // exists, and the synchronized recheck stops two threads from each creating a LikeDao.
        if (this.likesDao != null) {
            return this.likesDao;
        }
        StarMap dao;
        synchronized (this) {
            if (this.likesDao == null) {
                this.likesDao = new LikeDao(this);
            }
            dao = this.likesDao;
        }
        return dao;
    }

    /**
     * Empties the likes table in one transaction (Room's contract for this method).
     */
    @Override
    public final void clearAllTables() {
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ZeriModel`");
            // Marking success before endTransaction commits the delete; if execSQL throws, the
            // finally block ends the transaction unmarked and the delete is rolled back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // OpenHelperConfig carries version 2, this configuration and the ZeriHelper delegate into
        // a TableObserver built from the configured context and database name.
        ZeriHelper value = new ZeriHelper(17, this);
        OpenHelperConfig callback = new OpenHelperConfig();
        callback.version = 2;
        callback.configuration = config;
        callback.delegate = value;
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        String name = config.name;
        Object startS = context;
        return new TableObserver((Context)startS, name, callback);
    }
}
