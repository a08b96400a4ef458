/*
 * Declares the Room database for the likes_db file as a process-wide singleton, with its own
 * transaction and query checks built on the open helper. getInstance builds the concrete subclass
 * once, with destructive fallback migration, and callers then use getLikesDao or query. Queries
 * and beginTransaction first check thread rules through assertNotMainThread and
 * assertNotSuspendingTransaction. notifyInvalidation closes a transaction and, once the outermost
 * one has ended, schedules the shared invalidation tracker to refresh.
 */
package com.prilavik.calendar.lhl.like;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;

import androidx.room.InvalidationTracker;

import dao.MigrationLock;
import dao.StarMap;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract StarMap getLikesDao();

    /**
     * Synchronized, so concurrent first calls build only one instance; the application context
     * keeps the singleton from holding an activity. When no migration path covers a version
     * change, Room drops and recreates the tables, and stored likes are lost.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "likes_db");
            builder.addMigrations(migrationLock);
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }

    /**
     * Ends the current transaction; if an outer one is still open it returns, otherwise it flags a
     * pending refresh and runs the tracker's refresh on the query executor. compareAndSet makes
     * repeated calls before that refresh runs schedule it only once.
     */
    public final void notifyInvalidation() {
        getOpenHelper().getWritableDatabase().endTransaction();
        if (getOpenHelper().getWritableDatabase().inTransaction()) {
            return;
        }
        InvalidationTracker invalidationTracker = this.invalidationTracker;
        if (invalidationTracker.getPendingRefresh().compareAndSet(false, true)) {
            Executor executor = invalidationTracker.getDatabase$room_runtime_release().getQueryExecutor();
            executor.execute(invalidationTracker.refreshRunnable);
        }
    }

    /**
     * The tracker RoomDatabase's constructor made with createInvalidationTracker, so observers and
     * transactions share one tracker.
     */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
    public static final MigrationLock migrationLock = new MigrationLock();
    public boolean allowMainThreadQueries;

    public volatile SupportSQLiteDatabase openDatabase;

    public List migrations;
    public final LinkedHashMap typeConverters = new LinkedHashMap<>();

    public Executor queryExecutor;
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
    public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();

    public AppDatabase() {
        Collections.synchronizedMap(new LinkedHashMap<>());
    }

    public List getAutoMigrations(LinkedHashMap specs) {
        return Collections.emptyList();
    }

    /**
     * Recurses down a chain of DelegatingOpenHelper wrappers and returns the first helper that is
     * an instance of klass, or null when the chain ends without a match.
     */
    public static Object unwrapOpenHelper(Class klass, final SupportSQLiteOpenHelper openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        }
        if (openHelper instanceof DelegatingOpenHelper) {
            return unwrapOpenHelper(klass, ((DelegatingOpenHelper) openHelper).getDelegate());
        }
        return null;
    }

    public SupportSQLiteOpenHelper openHelper;

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public final SupportSQLiteOpenHelper getOpenHelper() {
        return super.getOpenHelper();
    }

    /**
     * The cancellation signal is passed only when one is given; both paths run on the writable
     * database after the thread checks.
     */
    public final Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        if (cancellationSignal != null) {
            return getOpenHelper().getWritableDatabase().query(query, cancellationSignal);
        }
        return getOpenHelper().getWritableDatabase().query(query);
    }

    /**
     * Throws on the main looper's thread unless allowMainThreadQueries is set; calls from other
     * threads return normally.
     */
    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.".toString());
        }
    }

    /**
     * Inside an open database transaction the check passes; outside one, any non-null
     * suspendingTransactionId on this thread causes the exception.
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

    public final void beginTransaction() {
        assertNotMainThread();

        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Triggers are synced before the transaction begins, so table changes made inside it are
        // recorded for the tracker; in WAL mode a non-exclusive transaction lets other connections
        // keep reading.
        invalidationTracker.syncTriggers$room_runtime_release(db);
        if (db.isWriteAheadLoggingEnabled()) {
            db.beginTransactionNonExclusive();
        } else {
            db.beginTransaction();
        }
    }
}
