package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The almanac explanation database (almanac.db): the 建除 day stars (JianChuExp), the 72 物候
 * (wuHouExp), the 六曜 and section titles (otherDefs), the 胎神 places (taiShenExp), the 彭祖百忌
 * lines (pengZuExp). It is built on first use from the script
 * assets/almanac.sql.
 */
public final class AlmanacDbHelper extends SQLiteOpenHelper {
    private static AlmanacDbHelper instance;

    private final Context context;

    private AlmanacDbHelper(Context context) {
        super(context, "almanac.db", null, 1);
        this.context = context;
    }

    public static synchronized SQLiteDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new AlmanacDbHelper(context.getApplicationContext());
        }
        return instance.getReadableDatabase();
    }

    /** Runs each statement of the script; comment lines start with "--". */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("almanac.sql")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            StringBuilder statement = new StringBuilder();
            for (String line : bytes.toString(StandardCharsets.UTF_8.name()).split("\n")) {
                if (line.startsWith("--") || line.trim().isEmpty()) {
                    continue;
                }
                statement.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("almanac.sql missing from the assets", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The text column of the row whose name matches exactly, or "" when there is none. */
    private static String lookup(Context context, String sql, String name) {
        Cursor cursor = getDatabase(context).rawQuery(sql, new String[]{name});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /** Where the 胎神 stays, keyed by the day's place text without spaces (e.g. 占门碓外东南). */
    public static String getTaiShenDescription(Context context, String taiShen) {
        return lookup(context, "select sDescribe from taiShenExp where name = ?", taiShen);
    }

    /** One 彭祖百忌 line explained (e.g. 甲不开仓财物耗散). */
    public static String getPengZuDescription(Context context, String line) {
        return lookup(context, "select sDescribe from pengZuExp where name = ?", line);
    }

    /** The subtitle of a tips section (彭祖百忌, 六耀). */
    public static String getSectionTitle(Context context, String section) {
        return lookup(context, "select value from otherDefs where name = ?", section);
    }

}
