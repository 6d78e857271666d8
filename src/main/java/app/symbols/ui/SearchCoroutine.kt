/*
 * Searches the Room search table for entries whose description contains the given text and whose
 * country matches the device language. It builds SymbolEntry objects from the rows, stores them as
 * the items of the recycler's SymbolListAdapter, and then calls searchResultCoroutine on the main
 * dispatcher.
 */
package app.symbols.ui

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.data.SymbolEntry
import app.util.CommonFunctions

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import soo.project.Symbols.App
import soo.project.Symbols.SearchActivity

suspend fun SearchActivity.searchCoroutine(text: String) {
    val language = Locale.getDefault().language
    // Only Korean and Japanese keep their own code; any other language, such as en, searches the
    // es rows.
    val country = when (language) {
        "ko" -> "ko"
        "ja" -> "ja"
        else -> "es"
    }
    App.instance
    val database = CommonFunctions.getDatabase(CommonFunctions.getApp())
    // If the database or its searchDao is null, the adapter keeps its old items, but
    // searchResultCoroutine below still runs.
    database?.searchDao()?.let { searchDao ->
        val pattern: String? = "%$text%"
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search WHERE description LIKE ? AND country = ?", 2)
        if (pattern == null) query.bindNull(1) else query.bindString(1, pattern)
        query.bindString(2, country)
        val roomDatabase = searchDao.database
        roomDatabase.assertNotSuspendingTransaction()
        val cursor: Cursor = roomDatabase.query(query)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
            val countryIndex = getColumnIndexOrThrow(cursor, "country")
            val results = ArrayList<SymbolEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val entryCountry = if (cursor.isNull(countryIndex)) null else cursor.getString(countryIndex)
                results.add(SymbolEntry(id, name, description, entryCountry))
            }
            results
        } finally {
            cursor.close()
            query.release()
        }
    }?.let { list -> (recyclerView.adapter as SymbolListAdapter).also { searchAdapter ->
        searchAdapter.items = if (list.isEmpty()) emptyList() else list } }
    withContext(Dispatchers.Main) {
        searchResultCoroutine()
    }
}
