/*
 * Exercises emoji picking with the bundled emoji list. A click on a panel reports its emoji.
 * Choosing a variant from a popup reports it, dismisses the popup and stores it as the sticky
 * variant for its base. The list must be loaded before the picker refreshes, and each refresh must
 * come on the main thread.
 */
package app.emoji

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.emoji2.emojipicker.R
import app.loader.BundledEmojiListLoader
import app.loader.FileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import soo.project.Symbols.AppTest
import soo.project.Symbols.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class EmojiPickTest : AppTest() {

    private fun host(test: (SettingActivity) -> Unit) =
        Robolectric.buildActivity(SettingActivity::class.java).setup().use { test(it.get()) }

    private fun <T : View> SettingActivity.add(view: T) = view.also { addContentView(it, ViewGroup.LayoutParams(-1, -1)) }

    @Test
    fun pickedEmojiAndVariantsReachTheListenersAndVariantsStick() = host { a ->
        runBlocking { BundledEmojiListLoader.load(a) }
        // Takes two variant lists from different bases, each with a base and at least two
        // variants; the destructuring fails if fewer than two such lists exist.
        val (x, y) = BundledEmojiListLoader.variantsLookup!!.values.filter { it.size > 2 }.distinctBy { it[0] }
        val events = mutableListOf<Int>()
        // The anchor records the type of every accessibility event it would send, in place of
        // sending it.
        val anchor = a.add(View(a)).apply {
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) { events += eventType }
            }
        }
        val picked = mutableListOf<String>()
        // The first callback stores the new item and logs its emoji followed by its first variant;
        // the second logs the chosen emoji alone.
        val panel = EmojiViewHolder(anchor, EmojiViewItem(x[0], x), StickyVariantStore(a),
            { emojiViewItem = it; picked += it.emoji + it.variants[0] }, { picked += it })
        ActionClickListener(0, panel).onClick(anchor)
        assertEquals(listOf(x[0] + x[0]), picked)
        assertEquals(listOf(AccessibilityEvent.TYPE_ANNOUNCEMENT), events)

        fun pick(emoji: String) {
            val popup = PopupWindow(View(a), 9, 9).apply { showAtLocation(anchor, 0, 0, 0) }
            ItemClickDispatcher(panel, 0, popup).onClick(EmojiView(a).also { it.emoji = emoji })
            assertFalse(popup.isShowing)
        }
        fun sticky() = panel.stickyVariantStore.preferences.getString("pref_key_sticky_variant", null)
        pick(x[2])
        pick(y[1])
        // Sticky choices are stored as base=variant pairs joined by |, in the order picked;
        // picking the base itself removes that base's pair.
        assertEquals("${x[0]}=${x[2]}|${y[0]}=${y[1]}", sticky())
        pick(x[0])
        assertEquals("${y[0]}=${y[1]}", sticky())
        // Each pick logs the chosen emoji and then that emoji plus its base, because the new
        // item's first variant is the base.
        assertEquals(listOf(x[0] + x[0], x[2], x[2] + x[0], y[1], y[1] + y[0], x[0], x[0] + x[0]), picked)
        assertEquals(List(3) { AccessibilityEvent.TYPE_VIEW_HOVER_ENTER }, events.drop(1))
    }

    @Test
    fun batchLoaderKeepsCategoryOrder() = host { a ->
        val names = a.resources.getStringArray(R.array.category_names)
        val cache = FileCache()
        val (size, loaded) = a.resources.obtainTypedArray(R.array.emoji_by_category_raw_resources).use {
            it.length() to runBlocking(Dispatchers.Default) { AttributeBatchLoader(a, it, cache, IntArray(0), names).load(this) }
        }
        // Each returned entry must be the cached list for the category at the same index, so the
        // results keep resource order even on a multithreaded dispatcher.
        assertEquals(List(size) { cache.getOrPut(names[it]) { error("not loaded") } }, loaded)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emojiListIsLoadedBeforeThePickerRefreshes() = host { a ->
        val picker = a.add(EmojiPickerView(a))
        waitUntil("emoji picker") { picker.childCount > 0 }
        val refreshes = mutableListOf<Boolean>()
        // Logs, for each added child, whether it arrived on the main thread with the list already
        // loaded.
        picker.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                refreshes += Looper.myLooper() == Looper.getMainLooper() && BundledEmojiListLoader.variantsLookup != null
            }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // BundledEmojiListLoader keeps the list for the whole JVM: it is dropped so that each load is seen
        val unload = { BundledEmojiListLoader::class.java.getDeclaredField("variantsLookup").apply { isAccessible = true }.set(null, null) }
        unload()
        runBlocking { EmojiListInitializer(a).initialize() }
        assertNotNull(BundledEmojiListLoader.variantsLookup)
        unload()
        val job = CoroutineScope(Dispatchers.Default).launch { BundledEmojiPreloader(a, picker).preload() }
        waitUntil("preload") { job.isCompleted }
        // The initializer adds no child. The preload, run off the main thread, causes exactly one
        // refresh, and binding causes one more.
        assertEquals(listOf(true), refreshes)
        runBlocking { EmojiPickerBinder(picker).bind() }
        assertEquals(listOf(true, true), refreshes)
    }
}
