/*
 * Runs EntityInsertionAdapter and the table-change delivery against the app database under
 * Robolectric, doing database work on a pool thread through background. An insert binds its value
 * into a reused statement and writes one search row. A transaction that touches search then
 * reaches the subscribers that are not cancelled.
 */
package app.db

import app.selection.ListDiffCallback
import androidx.sqlite.db.SupportSQLiteStatement
import app.util.CommonFunctions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import soo.project.Symbols.App
import soo.project.Symbols.AppTest
import subscriptions.SubscriptionState
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class DbHelpersTest : AppTest() {
    private val db by lazy { CommonFunctions.getDatabase(App.instance) }
    private val bound = mutableListOf<SupportSQLiteStatement>()
    private val adapter by lazy {
        object : EntityInsertionAdapter(db) {
            override fun createQuery() = "INSERT INTO search (name, description, country) VALUES (?, 'd', 'xx')"
            /**
             * Records each statement to show that it is reused; the String cast makes a non-String
             * value fail inside bind.
             */
            override fun bind(statement: SupportSQLiteStatement, value: Any) {
                bound.add(statement)
                statement.bindString(1, value as String)
            }
        }
    }

    // Room refuses main-thread work.
    private fun <T> background(work: () -> T): T = CompletableFuture.supplyAsync(work).get()

    @Test
    fun insertBindsInsertsAndReleasesEvenWhenBindFails() {
        background { adapter.insert("★") }
        // The Int fails in bind, and get wraps the ClassCastException in ExecutionException; only
        // the first row reaches the table.
        assertThrows(ExecutionException::class.java) { background { adapter.insert(1) } }
        db.query("SELECT name FROM search", null).use { assertTrue(it.moveToFirst() && it.getString(0) == "★" && it.count == 1) }
        // Both inserts and the later acquire get the same statement, so the failed insert still
        // handed it back.
        assertSame(bound[0], bound[1])
        assertSame(bound[0], background { adapter.acquire() })
    }

    private class Subscriber(val cancelled: Boolean) : SubscriptionState {
        val got = CopyOnWriteArrayList<Any>()
        override fun isCancelled() = cancelled
        override fun accept(value: Any) {
            got.add(value)
        }
    }

    @Test
    fun tableChangeDeliversLockUnlessCancelled() {
        val cancelled = Subscriber(true)
        val live = Subscriber(false)
        // Registers each subscriber for changes to the search table before anything is inserted.
        listOf(cancelled, live).forEach { DeliverRunnable(ListDiffCallback(10).apply { newList = db }, StateAwareCallback(arrayOf("search"), it)).run() }
        background { db.runInTransaction { adapter.insert("★") } }
        waitUntil("table change delivered") { live.got.isNotEmpty() }
        // The live subscriber receives LockHolder.LOCK exactly once, and the cancelled one
        // receives nothing.
        assertEquals(listOf(LockHolder.LOCK), live.got)
        assertTrue(cancelled.got.isEmpty())
    }
}
