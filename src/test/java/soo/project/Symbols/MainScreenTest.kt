/*
 * Drives MainActivity under Robolectric through its tab strip, text field, buttons, symbol grids,
 * emoji picker, favourites and app pages. Each test starts the activity with start(), which runs
 * it to the resumed state, and closing the controller in use ends it. tab() idles the main looper
 * before searching the fragment manager, so fragments added by the tabs are attached. Work that
 * finishes on background threads is awaited with waitUntil before asserting.
 */
package soo.project.Symbols

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.SymbolEvents
import app.symbols.ui.MyAppFragment
import app.symbols.ui.PickerFragment
import app.symbols.ui.SymbolFragment
import app.symbols.ui.SymbolListFragment
import com.google.android.material.tabs.TabLayout
import events.AppEvents
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import soo.project.Symbols.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Returns the first attached fragment of type T that which accepts. It throws when none
     * matches, so a tab that was never created fails here.
     */
    private inline fun <reified T> MainActivity.tab(noinline which: (T) -> Boolean = { true }): T {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().first(which)
    }

    /**
     * Throws on the null check when the row at position has no bound view holder.
     */
    private fun RecyclerView.cell(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun startShowsTabsFieldAndButtons() {
        start().use { controller ->
            val activity = controller.get()
            val tabs = activity.view<TabLayout>(R.id.tabs)
            val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
            // The seven tabs in their default order. SettingsTest checks the order again after the
            // tab setting changes it.
            assertEquals(listOf("Arrows", "Math", "Shapes", "Kaomoji", "Emoji", "Favorites", "My apps"), names)
            assertEquals("", activity.editText.text.toString())
            val buttons = listOf(R.id.setting_button, R.id.copy_button, R.id.delete_button, R.id.search_button)
                .map { activity.view<Button>(it).text.toString() }
            assertEquals(listOf("Settings", "Copy", "Del", "Search"), buttons)
        }
        // These are read after use has closed the activity. Every subject's subscriber array being
        // empty shows that each subscription the screen made was disposed when it was destroyed.
        val streams = listOf(SymbolEvents.symbolClicks, SymbolEvents.symbolLongClicks, SymbolEvents.selectedSymbol, AppEvents.subject)
        assertTrue(streams.all { (it.subscribers.get() as Array<*>).isEmpty() })
    }

    @Test
    fun searchOpenedWithAdLoadShowsTheLocksUntilTheTabsResume() {
        start().use { controller ->
            val activity = controller.get()
            // Setting the adLoad extra to true makes the search screen and the main screen's
            // symbol and picker tabs show their locks.
            val intent = Intent(activity, SearchActivity::class.java).putExtra("adLoad", true)
            Robolectric.buildActivity(SearchActivity::class.java, intent).setup().use { search ->
                assertEquals(View.VISIBLE, search.get().lock.visibility)
                assertEquals(View.VISIBLE, activity.tab<SymbolFragment>().lock.visibility)
                assertEquals(View.VISIBLE, activity.tab<PickerFragment>().binding.lockOrLockIcon.visibility)
            }
            // A pause and resume of the main screen, after the search screen has closed, hides the
            // lock again. Only a resumed symbol tab is checked.
            controller.pause().resume()
            idle()
            assertEquals(View.GONE, activity.tab<SymbolFragment> { it.isResumed }.lock.visibility)
        }
    }

    @Test
    fun tappedSymbolsAreAppendedInOrder() {
        start().use { controller ->
            val activity = controller.get()
            // The arrows tab is the first SymbolFragment without flow layout, and it uses a grid.
            // Cells 0 and 2 give ← and →, which are appended in tap order.
            val arrows = activity.tab<SymbolFragment> { !it.useFlowLayout }
            assertTrue(arrows.recycler.layoutManager is GridLayoutManager)
            arrows.recycler.cell(0).performClick()
            arrows.recycler.cell(2).performClick()
            assertEquals("←→", activity.editText.text.toString())

            // The kaomoji tab is a SymbolFragment in flow layout. Its first cell is appended after
            // the arrows and does not replace them.
            val kaomoji = activity.tab<SymbolFragment> { it.useFlowLayout }
            assertTrue(kaomoji.recycler.layoutManager is FlowLayoutManager)
            kaomoji.recycler.cell(0).performClick()
            assertEquals("←→(^_^)", activity.editText.text.toString())
        }
    }

    @Test
    fun copyPutsTheWholeTextOnTheClipboard() {
        start().use { controller ->
            val activity = controller.get()
            activity.editText.setText("★ ok")
            activity.view<Button>(R.id.copy_button).performClick()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("★ ok", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun deleteRemovesTheLastCharacterAndLongPressClears() {
        start().use { controller ->
            val activity = controller.get()
            val delete = activity.view<Button>(R.id.delete_button)
            activity.editText.setText("abc")
            // Delete drops the last character and leaves the cursor at the end, so 3 letters
            // become 2. A long press clears everything, and delete on an empty field leaves it
            // empty.
            delete.performClick()
            assertEquals("ab", activity.editText.text.toString())
            assertEquals(2, activity.editText.selectionEnd)
            delete.performLongClick()
            assertEquals("", activity.editText.text.toString())
            delete.performClick()
            assertEquals("", activity.editText.text.toString())
        }
    }

    @Test
    fun settingsAndSearchButtonsOpenTheirScreens() {
        start().use { controller ->
            val activity = controller.get()
            activity.view<Button>(R.id.setting_button).performClick()
            assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            activity.view<Button>(R.id.search_button).performClick()
            val search = shadowOf(activity).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, search.component!!.className)
            // getBooleanExtra defaults to true here, so reading false means the button sets adLoad
            // to false explicitly.
            assertEquals(false, search.getBooleanExtra("adLoad", true))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedEmojiIsAppended() {
        start().use { controller ->
            val activity = controller.get()
            val picker = activity.tab<PickerFragment>().binding.emojiPickerOrLock as EmojiPickerView
            // The picker fills its views from background work, so the test waits until a clickable
            // EmojiView exists.
            waitUntil("emoji picker") { emojiViews(picker).isNotEmpty() }
            val emojiView = emojiViews(picker).first()
            // EmojiView is found only by its class name, so its emoji is read by calling getEmoji
            // through reflection.
            val emoji = emojiView.javaClass.getMethod("getEmoji").invoke(emojiView).toString()
            emojiView.performClick()
            assertEquals(emoji, activity.editText.text.toString())
        }
    }

    /**
     * Walks the view tree depth-first in child order, collecting views whose class is named
     * EmojiView and that have a click listener.
     */
    private fun emojiViews(view: View): List<View> = when {
        view.javaClass.simpleName == "EmojiView" && view.hasOnClickListeners() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { emojiViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun longPressedSymbolIsKeptInFavourites() {
        start().use { controller ->
            val activity = controller.get()
            // A long press on the second arrows cell, ↑, stores it as a favourite. The list fills
            // after background work, so the test waits for one item and then idles so its row is
            // laid out.
            activity.tab<SymbolFragment> { !it.useFlowLayout }.recycler.cell(1).performLongClick()
            val favourites = activity.tab<SymbolListFragment>()
            waitUntil("favourite listed") { favourites.recycler.adapter!!.itemCount == 1 }
            idle()
            assertEquals("↑", (favourites.recycler.cell(0) as TextView).text.toString())
        }
        // A second activity shows the same single favourite, so it is kept beyond the first
        // activity.
        start().use { controller ->
            val favourites = controller.get().tab<SymbolListFragment>()
            assertEquals(1, favourites.recycler.adapter!!.itemCount)
        }
    }

    @Test
    fun myAppsOpenTheStorePageOrTheWebPage() {
        start().use { controller ->
            val activity = controller.get()
            val page = activity.tab<MyAppFragment>()
            assertEquals("Navigation AutoRun", page.binding.adTitle1.text.toString())
            assertTrue(page.binding.adIcon1.drawable != null)
            // checkActivities(true) makes startActivity fail when no activity resolves the intent.
            // Each button therefore succeeds only with the one intent registered just before it:
            // the store's web page for the second button and a market URI for the third.
            shadowOf(activity.application).checkActivities(true)
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"))
            shadowOf(activity.packageManager).addResolveInfoForIntent(web, resolveInfo())
            page.binding.adButton2.performClick()
            assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)

            val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scanner"))
            shadowOf(activity.packageManager).addResolveInfoForIntent(store, resolveInfo())
            page.binding.adButton3.performClick()
            assertEquals(store.data, shadowOf(activity).nextStartedActivity.data)
        }
    }

    /**
     * Any resolvable activity will do; the package and class names only need to be present.
     */
    private fun resolveInfo() = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = "com.example.store"; name = "Store" }
    }
}
