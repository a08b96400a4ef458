/*
 * Keeps the favourite days in table ZeriModel by running SQL directly on the database field
 * inherited from the superclass. insert writes one row per call, deleteByDate drops rows by their
 * date key, and getAll reads every row back into ZeriItem objects sorted by solar date;
 * deleteStatement is built once for deleting by row id instead.
 */
package app.likes;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.zeri.ZeriItem;

import dao.StarMap;

import java.util.ArrayList;

/**
 * The favourite days (table ZeriModel). Calls must run off the main thread.
 */
public final class LikeDao extends StarMap {
    /**
     * Created once in the constructor so the same compiled "DELETE ... WHERE id = ?" can be
     * rebound for each id.
     */
    public final DeleteLikeStatement deleteStatement;

    public LikeDao(RoomDatabase database) {
        super(database);
        deleteStatement = new DeleteLikeStatement(database);
    }

    /**
     * The 14 values bind by position to the 14 listed columns, so the two lists must change
     * together; isWeekend is 1 only when title is exactly "周六" or "周日" (for example "周三" gives 0),
     * and isLike is always written as 1.
     */
    public void insert(ZeriItem item) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO ZeriModel (solarYear, solarMonth, solarDay, lunarMonth, lunarDay, weekInChinese, gzShengXiao,"
                        + " zhiShen, shierShen, xingXiu, daysFromA2B, isWeekend, isLike, dateStr) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{item.year, item.month, item.day, item.lunarMonth, item.lunarDay, item.title, item.zodiac,
                        item.valueGod, item.twelveGod, item.starMansion, item.extraDays,
                        "周六".equals(item.title) || "周日".equals(item.title) ? 1 : 0, 1, item.dateKey});
    }

    /**
     * Removes every row with that dateStr, so repeated inserts of one day all go; a null key
     * matches nothing, since dateStr = NULL is never true in SQL.
     */
    public void deleteByDate(String dateKey) {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ZeriModel WHERE dateStr = ?", new Object[]{dateKey});
    }

    /** Every saved day, oldest first. */
    public ArrayList<ZeriItem> getAll() {
        ArrayList<ZeriItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even if getColumnIndexOrThrow throws for a missing
        // column; rows on the same date come back in no set order.
        try (Cursor c = database.query(new SimpleSQLiteQuery("SELECT * FROM ZeriModel ORDER BY solarYear, solarMonth, solarDay"))) {
            while (c.moveToNext()) {
                ZeriItem item = new ZeriItem();
                item.id = c.getLong(c.getColumnIndexOrThrow("id"));
                item.year = c.getInt(c.getColumnIndexOrThrow("solarYear"));
                item.month = c.getInt(c.getColumnIndexOrThrow("solarMonth"));
                item.day = c.getInt(c.getColumnIndexOrThrow("solarDay"));
                item.lunarMonth = c.getString(c.getColumnIndexOrThrow("lunarMonth"));
                item.lunarDay = c.getString(c.getColumnIndexOrThrow("lunarDay"));
                item.title = c.getString(c.getColumnIndexOrThrow("weekInChinese"));
                item.zodiac = c.getString(c.getColumnIndexOrThrow("gzShengXiao"));
                item.valueGod = c.getString(c.getColumnIndexOrThrow("zhiShen"));
                item.twelveGod = c.getString(c.getColumnIndexOrThrow("shierShen"));
                item.starMansion = c.getString(c.getColumnIndexOrThrow("xingXiu"));
                item.dateKey = c.getString(c.getColumnIndexOrThrow("dateStr"));
                // No column holds this, so every saved day reads as auspicious; daysFromA2B and
                // isWeekend are written by insert but not read back here.
                item.auspicious = true;
                item.liked = c.getInt(c.getColumnIndexOrThrow("isLike")) != 0;
                items.add(item);
            }
        }
        // An empty table gives an empty list, not null.
        return items;
    }
}
