/*
 * Robolectric tests of CommonFunctions: its instances chosen by an int type act as suppliers and
 * consumers, its preference helpers store string lists and ints, and its tab-indicator geometry
 * places rectangles. The geometry tests build a TabLayout and plain or ContentView views with
 * fixed layouts, so each expected rectangle follows from simple centre arithmetic.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import app.common.PrefsHolder
import app.util.CommonFunctions.Companion.getViewBounds
import app.widget.ContentView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Flowable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import soo.project.Symbols.App
import soo.project.Symbols.AppTest
import soo.project.Symbols.R

@RunWith(RobolectricTestRunner::class)
class CommonFunctionsTest : AppTest() {
    /**
     * The error handler a test sets is global to RxJava, so it is reset after each test to keep it
     * from reaching other tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun getAndAcceptFollowTheType() {
        val made = CommonFunctions(0).get()
        assertTrue(made is DefaultInstance && made !== CommonFunctions(0).get())
        assertSame(MainThreadUtil.handler, CommonFunctions(1).get())
        assertSame(MainThreadUtil.executor, CommonFunctions(2).get())
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val failure = IllegalStateException()
        // Of the three types, only two report to the Rx error handler. The first report is the
        // failure itself, the second wraps it in OnErrorNotImplementedException, and the remaining
        // type adds nothing.
        listOf(5, 7, 14).forEach { CommonFunctions(it).accept(failure) }
        assertEquals(2, errors.size)
        assertSame(failure, errors[0])
        assertSame(failure, (errors[1] as OnErrorNotImplementedException).cause)
        val got = mutableListOf<Int>()
        // Type 10 is passed as the onSubscribe consumer. Range emits only what is requested, so
        // seeing all of 1, 2 and 3 shows that it requests at least three.
        Flowable.range(1, 3).subscribe({ got.add(it) }, {}, {}, CommonFunctions(10))
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test
    fun stringListsAndIntsGoThroughThePreferences() {
        PrefsHolder.preferences.edit().putString("list", "[a, b,c]").putString("blank", "[ ]").commit()
        // The brackets are dropped and the rest is split on commas without trimming, so " b" keeps
        // its space. A blank entry and a missing key both give an empty list.
        assertEquals(listOf("a", " b", "c"), CommonFunctions.loadStringList("list"))
        listOf("blank", "missing").forEach { assertEquals(emptyList<String>(), CommonFunctions.loadStringList(it)) }
        CommonFunctions.saveInt(7, "count")
        assertEquals(7, PrefsHolder.preferences.getInt("count", 0))
    }

    /**
     * Gives the views the app's theme, which Material's TabLayout needs when it is built.
     */
    private val context by lazy { ContextThemeWrapper(App.instance, R.style.AppTheme) }

    private class Tab(context: Context, val content: Int) : View(context), ContentView {
        override fun getContentWidth() = content
        override fun getContentHeight() = 10
    }

    private fun tabs(fullWidth: Boolean) = TabLayout(context).apply { isTabIndicatorFullWidth = fullWidth }

    private fun <T : View> T.at(left: Int, right: Int) = apply { layout(left, 0, right, 50) }

    @Test
    fun viewBoundsUseTheContentOnlyForContentViewsInFitMode() {
        val fit = tabs(false)
        val tab = Tab(context, 40).at(100, 300)
        // A tab at 100..300 by 0..50 with 40x10 content has its centre at (200, 25), which gives
        // 180..220 and 20..30. A content width of 10 comes out 24 wide, 188..212, around the same
        // centre.
        assertEquals(RectF(180f, 20f, 220f, 30f), getViewBounds(fit, tab))
        assertEquals(RectF(188f, 20f, 212f, 30f), getViewBounds(fit, Tab(context, 10).at(100, 300)))
        assertEquals(RectF(100f, 0f, 300f, 50f), getViewBounds(fit, View(context).at(100, 300)))
        assertEquals(RectF(100f, 0f, 300f, 50f), getViewBounds(tabs(true), tab))
        assertEquals(RectF(), getViewBounds(fit, null))
    }

    @Test
    fun indicatorMovesOnlyItsHorizontalEdges() {
        val drawable = ColorDrawable().apply { setBounds(0, 5, 0, 7) }
        // The left edge moves 0.25 of the way from 0 to 200, giving 50, and the right edge from
        // 100 to 500, giving 200. Top 5 and bottom 7 are kept from the drawable.
        CommonFunctions(0).updateIndicatorBounds(tabs(true), View(context).at(0, 100), View(context).at(200, 500), 0.25f, drawable)
        assertEquals(Rect(50, 5, 200, 7), drawable.bounds)
    }
}
