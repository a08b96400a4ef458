package helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The term explanation database (explain.db) of the explanation screen: the day clashes by
 * animal (ChongExp), the screen titles by key (titles), the zodiac animals (animals) and other
 * terms (mingCiExp). It is built on first use from the script assets/explain.sql.
 */
public final class ExplainHelper extends SQLiteOpenHelper {
    private static ExplainHelper instance;

    private final Context context;

    private ExplainHelper(Context context) {
        super(context, "explain.db", null, 1);
        this.context = context;
    }

    public static synchronized SQLiteDatabase openDatabase(Context context) {
        if (instance == null) {
            instance = new ExplainHelper(context.getApplicationContext());
        }
        return instance.getReadableDatabase();
    }

    /** Runs each statement of the script; comment lines start with "--". */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("explain.sql")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            for (String line : bytes.toString(StandardCharsets.UTF_8.name()).split("\n")) {
                if (!line.startsWith("--") && !line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("explain.sql missing from the assets", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The first column of the first matching row, or "" when there is none. */
    private static String lookup(Context context, String sql, String value) {
        Cursor cursor = openDatabase(context).rawQuery(sql, new String[]{value});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public static String getTitle(Context context, String key) {
        return lookup(context, "select title from titles where key = ?", key);
    }

    public static String getDescription(Context context, String name) {
        return lookup(context, "select sDescribe from mingCiExp where name = ?", name);
    }

    public static String getAnimalName(Context context, String animal) {
        return lookup(context, "select value from animals where name = ?", animal);
    }

    /** dp in pixels of the screen's density. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
