package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Combines a statement source with Releasable and declares no members of its own.
 */
public abstract class StatementHolder implements SupportSQLiteQuery, SupportSQLiteProgram {}
