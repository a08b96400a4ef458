package dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the likes database from schema 1 to 2: version 2 holds the liked days in ZeriModel, with
 * the columns AppDatabase's schema check expects; the table is made if it is missing.
 */
public final class MigrationLock extends Migration {
    public MigrationLock() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZeriModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `solarYear` INTEGER NOT NULL, `solarMonth` INTEGER NOT NULL, `solarDay` INTEGER NOT NULL,"
                + " `lunarYear` TEXT, `lunarMonth` TEXT, `lunarDay` TEXT, `weekInChinese` TEXT, `gzYear` TEXT,"
                + " `gzMonth` TEXT, `gzDay` TEXT, `gzShengXiao` TEXT, `zhiShen` TEXT, `shierShen` TEXT,"
                + " `xingXiu` TEXT, `daysFromA2B` INTEGER NOT NULL, `isWeekend` INTEGER NOT NULL,"
                + " `isLike` INTEGER NOT NULL, `dateStr` TEXT)");
    }
}
