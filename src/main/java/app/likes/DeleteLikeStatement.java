package app.likes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes one saved day by its row id (bound as argument 1).
 */
public final class DeleteLikeStatement extends SharedSQLiteStatement {

    public DeleteLikeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM ZeriModel WHERE id = ?";
    }
}
