package app.db;

import sqlite.SqlStatementSource;

/**
 * Combines a statement source with Releasable and declares no members of its own.
 */
public abstract class StatementHolder implements SqlStatementSource, Releasable {}
