/*
 * Makes sure a prebuilt SQLite file shipped in the app assets exists in the app's databases
 * directory, copying it there the first time it is missing. createDatabaseIfNeeded checks for the
 * file, opens and closes a readable database so the helper creates the file at that path, then
 * overwrites it byte for byte with the asset. onCreate and onUpgrade do nothing, so every table
 * comes from the copied file.
 */
package app.map;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static String databasePath;
    public SQLiteDatabase database;
    public final String databaseName;
    public final Context context;

    static {
        databasePath = "";
    }

    public DatabaseHelper(Context context) {
        super(context, "thuoc_lo_ban.sqlite", null, 1);
        this.databaseName = "thuoc_lo_ban.sqlite";
        // Static, so all instances share the path from the last context used. It ends with a slash
        // because the file name is appended directly.
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    public void copyDatabaseFromAssets() throws IOException {
        InputStream open = this.context.getAssets().open(this.databaseName);
        FileOutputStream fileOutputStream = new FileOutputStream(databasePath + this.databaseName);
        // Copies in 1 KB chunks. Read returns -1 at end of stream, which flushes and closes both
        // streams and ends the loop.
        byte[] bArr = new byte[1024];
        while (true) {
            int read = open.read(bArr);
            if (read > 0) {
                fileOutputStream.write(bArr, 0, read);
            } else {
                fileOutputStream.flush();
                fileOutputStream.close();
                open.close();
                return;
            }
        }
    }

    @Override
    public void close() {
        // Closes the connection held in the database field, if any, before the helper's own,
        // holding the instance lock.
        synchronized (this) {
            SQLiteDatabase sQLiteDatabase = this.database;
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
            super.close();
        }
    }

    public void createDatabaseIfNeeded() {
        if (!new File(databasePath + this.databaseName).exists()) {
            // Opening and then closing makes the helper create the database file at this path,
            // which the copy then replaces.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException unused) {
                // The checked IOException becomes an unchecked Error, so the failure propagates
                // out of constructors that call this.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
