/*
 * Runs the real first-start database fill and searches the result through SearchActivity.
 * startFilled waits for the fill flag in the preferences. The expected rows come from the raw
 * symbol files read in pairs, and countByCountry counts the search table's rows per country. The
 * default locale is restored after each test because Locale.setDefault changes it for the whole
 * JVM.
 */
package soo.project.Symbols

import android.content.Intent
import android.widget.Button
import app.common.PrefsHolder
import app.data.SymbolEntry
import app.symbols.ui.SymbolListAdapter
import app.symbols.ui.SymbolViewHolder
import app.util.CommonFunctions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    override val fillDatabase = true
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun startFilled(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("database filled") { PrefsHolder.preferences.getBoolean(MainActivity.DATABASE_FILLED_KEY, false) }
        return controller
    }

    /** Symbol and description pairs of a raw file. */
    private fun pairs(raw: Int): List<Pair<String, String>> {
        // Lines alternate symbol then description, and chunked(2) pairs them. The file needs an
        // even line count, or the last chunk has no it[1].
        return App.instance.resources.openRawResource(raw).bufferedReader().readLines().chunked(2).map { it[0] to it[1] }
    }

    private fun countByCountry(): Map<String, Int> {
        val cursor = CommonFunctions.getDatabase(App.instance).query("SELECT country, COUNT(*) FROM search GROUP BY country", null)
        // Reads rows until moveToNext returns false, mapping each country to its count. A country
        // with no rows is absent from the map.
        return cursor.use { generateSequence { if (it.moveToNext()) it.getString(0) to it.getInt(1) else null }.toMap() }
    }

    private fun search(activity: SearchActivity, text: String) {
        activity.input.setText(text)
        activity.view<Button>(R.id.search_button).performClick()
    }

    private fun results(activity: SearchActivity) = (activity.recyclerView.adapter as SymbolListAdapter).items

    @Test
    fun firstStartFillsTheDatabaseOnce() {
        val expected = mapOf("ko" to pairs(R.raw.ko).size, "es" to pairs(R.raw.es).size, "ja" to pairs(R.raw.ja).size)
        startFilled().use { assertEquals(expected, countByCountry()) }
        // A second start after the flag is set. Sleeping and idling give any refill a chance to
        // run, so unchanged counts show the data was not loaded twice.
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            Thread.sleep(200)
            idle()
            assertEquals(expected, countByCountry())
        }
    }

    @Test
    fun searchFollowsTheLocaleAndPickingAResultAppendsIt() {
        startFilled().use { main ->
            Locale.setDefault(Locale.ENGLISH)
            val intent = Intent(main.get(), SearchActivity::class.java).putExtra("adLoad", false)
            Robolectric.buildActivity(SearchActivity::class.java, intent).setup().use { controller ->
                val activity = controller.get()
                // Under the English locale, searching flecha returns the Spanish rows whose
                // description contains it, in file order, all tagged es.
                search(activity, "flecha")
                val spanish = pairs(R.raw.es).filter { "flecha" in it.second }
                waitUntil("results") { results(activity).isNotEmpty() }
                assertEquals(spanish, results(activity).map { it.symbol to it.description })
                assertTrue(results(activity).all { it.country == "es" })

                // A query that matches nothing empties the previous results.
                search(activity, "zzz")
                waitUntil("empty results") { results(activity).isEmpty() }

                // Under the Korean locale, the same button searches the Korean rows.
                Locale.setDefault(Locale.KOREAN)
                search(activity, "화살표")
                waitUntil("korean results") { results(activity).isNotEmpty() }
                assertEquals(pairs(R.raw.ko).filter { "화살표" in it.second }, results(activity).map { it.symbol to it.description })

                idle()
                val first: SymbolEntry = results(activity)[0]
                (activity.recyclerView.findViewHolderForAdapterPosition(0) as SymbolViewHolder).button.performClick()
                assertTrue(activity.isFinishing)
                assertEquals(first.symbol, main.get().editText.text.toString())
            }
        }
    }
}
