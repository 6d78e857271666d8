package app.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Combines a query with the program that binds it and declares no members of its own.
 */
public abstract class StatementHolder implements SupportSQLiteQuery, SupportSQLiteProgram {}
