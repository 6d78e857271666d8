/*
 * Room DAO with one method, which inserts a single SymbolEntry row.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface SymbolDao {
    @Insert
    void insert(SymbolEntry entry);
}
