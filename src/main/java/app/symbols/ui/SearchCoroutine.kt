package app.symbols.ui

import android.database.Cursor

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import soo.project.Symbols.App
import soo.project.Symbols.SearchActivity

import storage.SearchEntry

suspend fun SearchActivity.searchCoroutine(text: String) {
    val language = Locale.getDefault().language
    // Only ko and ja match themselves; every other language, English included, queries rows with
    // country "es".
    val country = when (language) {
        "ko" -> "ko"
        "ja" -> "ja"
        else -> "es"
    }
    App.instance
    val database = e4.c_2.k(e4.c_2.j())
    // If the database or its searchDao is null, the query and adapter update are skipped, but the
    // main-dispatcher call below still runs.
    database?.searchDao()?.let { searchDao ->
        val pattern: String? = "%$text%"
        // 2 is the number of ? placeholders bound below.
        val query = g1.b0_2.l(2, "SELECT * FROM search WHERE description LIKE ? AND country = ?")
        if (pattern == null) query.m(1) else query.i(1, pattern)
        query.i(2, country)
        val roomDatabase = searchDao.database
        roomDatabase.b()
        val cursor: Cursor = e4.b0_2.G(roomDatabase, query)
        try {
            val idIndex = x3.a_2.k(cursor, "id")
            val nameIndex = x3.a_2.k(cursor, "name")
            val descriptionIndex = x3.a_2.k(cursor, "description")
            val countryIndex = x3.a_2.k(cursor, "country")
            val results = ArrayList<SearchEntry>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                val entryCountry = if (cursor.isNull(countryIndex)) null else cursor.getString(countryIndex)
                results.add(SearchEntry(id, name, description, entryCountry))
            }
            results
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            cursor.close()
            query.r()
        }
    }?.let { list -> (recyclerView.adapter as SearchAdapter).also { searchAdapter ->
        searchAdapter.items = if (list.isEmpty()) emptyList() else list } }
    withContext(Dispatchers.Main) {
        searchResultCoroutine()
    }
}
