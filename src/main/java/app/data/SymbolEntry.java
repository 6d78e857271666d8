/*
 * Room entity for rows of the search table: a symbol with its description and country, all set
 * once through the constructor.
 */
package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "search")
public final class SymbolEntry {
    @PrimaryKey(autoGenerate = true)
    public final Integer id;
    /**
     * Stored in column name, so queries must use name, not symbol.
     */
    @ColumnInfo(name = "name")
    public final String symbol;
    public final String description;
    public final String country;

    public SymbolEntry(Integer id, String symbol, String description, String country) {
        this.id = id;
        this.symbol = symbol;
        this.description = description;
        this.country = country;
    }
}
