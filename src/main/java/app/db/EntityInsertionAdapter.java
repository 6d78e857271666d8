/*
 * Runs inserts through one shared statement: a subclass binds the value, then insert executes it.
 */
package app.db;

import app.util.Preconditions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
  public abstract void bind(SupportSQLiteStatement statement, Object value);

  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
    Preconditions.checkParameterNotNull(database, "database");
  }

  public final void insert(Object value) {
    SupportSQLiteStatement statement = acquire();
    try {
      bind(statement, value);
      statement.executeInsert();
    } finally {
      release(statement);
    }
  }
}
