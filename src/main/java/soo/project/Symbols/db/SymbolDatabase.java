/*
 * Room database for the SymbolEntry table at schema version 2, with accessors for the insert DAO
 * and the search DAO, a static instance slot, and a 1→2 migration.
 */
package soo.project.Symbols.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.SearchDao;
import app.data.SymbolDao;
import app.data.SymbolEntry;

/**
 * exportSchema = false means no schema file is written at build time.
 */
@Database(entities = {SymbolEntry.class}, version = 2, exportSchema = false)
public abstract class SymbolDatabase extends RoomDatabase {
    // Nothing here assigns it; it stays null until the database is built elsewhere.
    public static SymbolDatabase instance;

    /**
     * Version 2 keeps the search table as it was, so its rows are kept.
     */
    public static final Migration migration = new Migration(1, 2) {
        // The body runs no SQL. Room then checks the resulting schema against version 2.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    public abstract SymbolDao symbolDao();

    public abstract SearchDao searchDao();
}
