package app.data;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * Searches run their own query on this DAO's database.
 */
@Dao
public abstract class SearchDao {
    public final RoomDatabase database;

    public SearchDao(RoomDatabase database) {
        this.database = database;
    }
}
