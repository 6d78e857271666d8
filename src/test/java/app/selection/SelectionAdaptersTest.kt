/*
 * Tests the RecyclerView adapters. SingleTypeAdapter.setItems must send the same change
 * notifications that DiffUtil computes. Clicks go to the per-type listener and then the general
 * one, and they change the selection according to the mode. Rows come from a ViewHolderFactory in
 * both SingleTypeAdapter and MultiTypeAdapter. Every callback writes to one log, so the order of
 * calls is checked too.
 */
package app.selection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import bind.ViewBinding
import model.ItemClickListener
import model.TintedItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import soo.project.Symbols.AppTest
import widget.SelectionMode
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class SelectionAdaptersTest : AppTest() {
    private val c = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<String>()
    /**
     * Writes inserts as +pos,count, removals as -pos,count, moves as mfrom,to and changes as
     * cpos,count.
     */
    private val recorder = object : ListUpdateCallback {
        override fun onInserted(p: Int, n: Int) { log += "+$p,$n" }
        override fun onRemoved(p: Int, n: Int) { log += "-$p,$n" }
        override fun onMoved(f: Int, t: Int) { log += "m$f,$t" }
        override fun onChanged(p: Int, n: Int, o: Any?) { log += "c$p,$n" }
    }
    private val clicks = ItemClickListener { p, _, i -> log += "$p ${(i as? TintedItem)?.label ?: i}" }
    private fun clickable() = View(c).apply { isFocusable = true; isClickable = true }

    @Test
    fun setItemsDispatchesWhatDiffUtilFinds() {
        val a = SingleTypeAdapter { error("no rows") }
        a.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(p: Int, n: Int) = recorder.onInserted(p, n)
            override fun onItemRangeRemoved(p: Int, n: Int) = recorder.onRemoved(p, n)
            override fun onItemRangeMoved(f: Int, t: Int, n: Int) = recorder.onMoved(f, t)
            override fun onItemRangeChanged(p: Int, n: Int, o: Any?) = recorder.onChanged(p, n, o)
        })
        val r = Random(7)
        // Five hand-picked lists come first, then 300 lists from a fixed seed, each of 0 to 8
        // letters drawn from abcdef. Runs therefore repeat exactly and include duplicates and the
        // empty list.
        val lists = listOf("abcde", "acdeb", "xaedy", "yx", "") + List(300) { (0 until r.nextInt(9)).map { "abcdef"[r.nextInt(6)] }.joinToString("") }
        var old = emptyList<String>()
        for (s in lists) {
            val new = s.map { "$it" }
            // In this reference diff, items match when their text is equal and their contents
            // never differ, so no change events are expected.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(o: Int, n: Int) = old[o] == new[n]
                override fun areContentsTheSame(o: Int, n: Int) = true
            }).dispatchUpdatesTo(recorder)
            val expected = log.toList()
            log.clear()
            a.setItems(new)
            assertEquals("$old -> $new", expected, log)
            assertEquals(new, a.items)
            log.clear()
            old = new
        }
    }

    @Test
    fun singleReplacesMultiTogglesAndRestoreKeepsItemsStillPresent() {
        val a = SingleTypeAdapter { error("no rows") }
        a.setItems(listOf("a", "B", "c", 7))
        a.listenersByType[String::class.java] = ItemClickListener { p, _, i -> log += "type $p $i" }
        a.clickListener = clicks
        a.selectionMode = SelectionMode.SINGLE
        // In SINGLE mode a new click replaces the selection. A view that is not clickable still
        // reaches the listeners but selects nothing, and position 4, past the end, is ignored
        // entirely.
        a.onItemClick(clickable(), 0)
        a.onItemClick(clickable(), 2)
        assertEquals(listOf("c"), a.selectedItems)
        a.onItemClick(View(c).apply { isFocusable = true }, 1)
        a.onItemClick(clickable(), 4)
        assertEquals(listOf("c"), a.selectedItems)
        // For each click the String-type listener runs before the general listener.
        assertEquals(listOf("type 0 a", "0 a", "type 2 c", "2 c", "type 1 B", "1 B"), log)
        a.selectionMode = SelectionMode.MULTI
        for (p in listOf(0, 1, 3)) a.onItemClick(clickable(), p)
        // MULTI keeps click order, with c from before coming first. Clicking c again deselects it,
        // and getSelectedItems then gives the positions left.
        assertEquals(listOf("a", "B", 7), a.selectedItems.drop(1))
        a.onItemClick(clickable(), 2)
        assertEquals(listOf(0, 1, 3), a.getSelectedItems())
        a.setItems(listOf("b", "c", 7))
        // After setItems a selection survives where the new list has a match: a goes, while B
        // stays against b and 7 stays.
        assertEquals(listOf("B", 7), a.selectedItems)
        a.restoreSelection(listOf("C", 8, 7))
        // restoreSelection keeps the given values that match, C against c and 7, and drops 8; in
        // NONE mode it selects nothing.
        assertEquals(listOf("C", 7), a.selectedItems)
        a.selectionMode = SelectionMode.NONE
        a.restoreSelection(listOf(7))
        assertEquals(emptyList<Any>(), a.selectedItems)
    }

    @Test
    fun rowsComeFromTheFactoryAndClicksReachTheListeners() {
        val items = List(3) { TintedItem().apply { label = "row$it" } }
        val factory = ViewHolderFactory { parent ->
            object : ViewBinding {
                val v = TextView(parent.context).apply { isFocusable = true; isClickable = true }
                override fun getRoot() = v
                override fun bind(data: Any?) { v.text = (data as TintedItem).label }
            }
        }
        val single = SingleTypeAdapter(factory).apply { setItems(items); selectionMode = SelectionMode.MULTI; clickListener = clicks }
        val multi = MultiTypeAdapter(items.toTypedArray(), factory).apply { listenersByType[TintedItem::class.java] = clicks }
        for (adapter in listOf(single, multi)) {
            val rv = RecyclerView(c).apply { layoutManager = LinearLayoutManager(c); this.adapter = adapter }
            // Exact 1000-pixel specs make the RecyclerView lay out and bind its rows.
            val layout = { rv.measure(1000 or View.MeasureSpec.EXACTLY, 1000 or View.MeasureSpec.EXACTLY); rv.layout(0, 0, 1000, 1000) }
            layout()
            val row = rv.findViewHolderForAdapterPosition(1)!!.itemView as TextView
            assertEquals("row1", row.text.toString())
            row.performClick()
            layout()
            assertEquals(listOf("1 row1"), log)
            // Only SingleTypeAdapter, in MULTI mode, marks the clicked row selected;
            // MultiTypeAdapter just reports the click.
            assertEquals(adapter === single, rv.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
            log.clear()
        }
        assertEquals(listOf(items[1]), single.selectedItems)
    }
}
