package com.prilavik.calendar.lhl.like;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import b4.n_2;

import collections.ClickListener;
import collections.EmptyListHolder;

import com.bumptech.glide.c;

import dao.MigrationLock;
import dao.StarMap;

import database.DatabaseBuilder;
import database.OpenHelperWrapper;

import app.task.b_2;
import app.task.i_2;

import sqlite.OpenHelper;
import sqlite.Query;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlitedb.DbTransaction;

/**
 * Process-wide database holding the likes table, reached through getInstance and getLikesDao.
 */
public abstract class AppDatabase {
    public static AppDatabase instance;

    public abstract StarMap getLikesDao();

    /**
     * Synchronized, so concurrent first calls build only one instance. The application context is
     * used so the shared instance does not hold the calling activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            DatabaseBuilder builder = c.g(context.getApplicationContext());
            builder.addMigrations(migrationLock);
            builder.requireMigration = false;
            builder.allowDestructiveMigrationOnDowngrade = true;
            instance = builder.build();
        }
        return instance;
    }

    public final void notifyInvalidation() {
        getOpenHelper().getWritableDatabase().endTransaction();
        if (getOpenHelper().getWritableDatabase().inTransaction()) {
            return;
        }
        i_2 invalidationTracker = this.invalidationTracker;
        // Only the caller that flips the flag from false to true queues the task. Repeated calls
        // while the flag is set queue it once.
        if (invalidationTracker.e.compareAndSet(false, true)) {
            Executor executor = invalidationTracker.a.queryExecutor;
            executor.execute(invalidationTracker.l);
        }
    }

    /**
     * This initializer runs inside the AppDatabase constructor, before subclass fields are set. An
     * override of createInvalidationTracker must not read its own instance fields.
     */
    public final i_2 invalidationTracker = createInvalidationTracker();
    public static final MigrationLock migrationLock = new MigrationLock();
    public boolean allowMainThreadQueries;

    public volatile DbTransaction openDatabase;

    public List migrations;
    public final LinkedHashMap typeConverters = new LinkedHashMap<>();

    public Executor queryExecutor;
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * Per-thread marker. A non-null value outside a transaction makes
     * assertNotSuspendingTransaction throw.
     */
    public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
    public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();

    public AppDatabase() {
        Collections.synchronizedMap(new LinkedHashMap<>());
    }

    public List getAutoMigrations(LinkedHashMap specs) {
        return EmptyListHolder.EMPTY;
    }

    /**
     * Follows OpenHelperWrapper delegates until one is an instance of klass. Returns null when the
     * chain ends with no match.
     */
    public static Object unwrapOpenHelper(Class klass, final OpenHelper openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        }
        if (openHelper instanceof OpenHelperWrapper) {
            return unwrapOpenHelper(klass, ((OpenHelperWrapper) openHelper).getDelegate());
        }
        return null;
    }

    public OpenHelper openHelper;

    public abstract i_2 createInvalidationTracker();

    public abstract OpenHelper createOpenHelper(b_2 configuration);

    public Set getRequiredAutoMigrationSpecs() {
        return n_2.a;
    }

    public Map getRequiredTypeConverters() {
        return ClickListener.EMPTY;
    }

    public final OpenHelper getOpenHelper() {
        return this.openHelper;
    }

    /**
     * Throws on the main thread unless allowMainThreadQueries is set. The cancellation signal is
     * passed on only when one is given.
     */
    public final Cursor query(Query query, CancellationSignal cancellationSignal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        if (cancellationSignal != null) {
            return getOpenHelper().getWritableDatabase().query(query, cancellationSignal);
        }
        return getOpenHelper().getWritableDatabase().query(query);
    }

    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.".toString());
        }
    }

    /**
     * The check is skipped while the writable database is in a transaction.
     */
    public final void assertNotSuspendingTransaction() {
        if (getOpenHelper().getWritableDatabase().inTransaction()) {
            return;
        }
        Object transactionId = suspendingTransactionId.get();
        if (transactionId != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.".toString());
        }
    }

    /**
     * The database is handed to the invalidation tracker before a transaction starts. Under
     * write-ahead logging a non-exclusive transaction is used so readers are not blocked.
     */
    public final void endTransaction() {
        assertNotMainThread();

        assertNotMainThread();
        DbTransaction db = getOpenHelper().getWritableDatabase();
        invalidationTracker.c(db);
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }
    }
}
