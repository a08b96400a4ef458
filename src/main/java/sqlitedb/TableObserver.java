/*
 * Wraps a framework SQLite open helper that is built from the given name and config.version only;
 * the configuration and delegate in config are not read. Its callback creates the table on a first
 * open. On an upgrade it drops the table and creates it again. After every open it validates the
 * table's layout, and a mismatch makes the open throw. All public methods forward to the wrapped
 * helper.
 */
package sqlitedb;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.ui.calendar.ZeriHelper;

import openhelper.OpenHelperConfig;

/**
 * The likes database's open helper: creates table ZeriModel (recreated on a version change) and
 * checks on every open that the table has the layout ZeriHelper.validateZeriModel expects.
 */
public final class TableObserver implements SupportSQLiteOpenHelper {
    /**
     * Because of IF NOT EXISTS, running this against an existing table does nothing. The columns
     * must match what validateZeriModel checks, or every open fails.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `ZeriModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " `solarYear` INTEGER NOT NULL, `solarMonth` INTEGER NOT NULL, `solarDay` INTEGER NOT NULL, `lunarYear` TEXT,"
            + " `lunarMonth` TEXT, `lunarDay` TEXT, `weekInChinese` TEXT, `gzYear` TEXT, `gzMonth` TEXT, `gzDay` TEXT,"
            + " `gzShengXiao` TEXT, `zhiShen` TEXT, `shierShen` TEXT, `xingXiu` TEXT, `daysFromA2B` INTEGER NOT NULL,"
            + " `isWeekend` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `dateStr` TEXT)";

    public final SupportSQLiteOpenHelper helper;

    public TableObserver(Context context, String name, OpenHelperConfig config) {
        // The helper compares this version with the one stored in the file to choose between
        // onCreate and onUpgrade.
        Callback callback = new Callback(config.version) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every stored row is lost here, so an upgrade never migrates data; onCreate then
                // rebuilds the empty table.
                db.execSQL("DROP TABLE IF EXISTS `ZeriModel`");
                onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Also runs right after onCreate or onUpgrade, so a freshly made table is checked
                // too.
                RoomOpenHelper.ValidationResult result = ZeriHelper.validateZeriModel(db);
                if (!result.isValid) {
                    // Thrown from onOpen, this makes getWritableDatabase or getReadableDatabase
                    // fail instead of returning a database.
                    throw new IllegalStateException("Table layout mismatch: " + result.expectedFoundMsg);
                }
            }
        };
        // The file is not opened here; the framework helper opens it on the first
        // getWritableDatabase or getReadableDatabase call.
        helper = new FrameworkSQLiteOpenHelperFactory().create(
                Configuration.builder(context).name(name).callback(callback).build());
    }

    /**
     * This and the methods below pass straight through to helper.
     */
    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}
