package dao;

import androidx.room.RoomDatabase;

/**
 * Access to the liked days (table ZeriModel) of AppDatabase, made once per database by
 * AppDatabase_Impl.getLikesDao.
 */
public class StarMap {
    public final RoomDatabase database;

    public StarMap(RoomDatabase database) {
        this.database = database;
    }
}
