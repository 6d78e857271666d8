/*
 * The rows are the visible tabs in their saved order, followed by every hidden tab index; shown
 * holds the checked ones. Each checkbox change and each drag step calls save. save writes the
 * checked tabs, in current row order, under the key MainActivity reads, as a bracketed
 * comma-joined string. Dragging starts only from a row's reorder handle, and the dragged row is
 * drawn by ElevationItemCallback.
 */
package soo.project.Symbols.setting

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PrefsHolder
import app.selection.ElevationItemCallback
import app.settings.ItemViewHolder
import soo.project.Symbols.MainActivity
import soo.project.Symbols.R
import java.util.Collections

/**
 * Orders the main screen's tabs and hides some: every tab is a row, shown tabs checked and first.
 */
class TabSettingActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var tabs: MutableList<Int>
    lateinit var shown: MutableSet<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_setting)
        val visible = MainActivity.visibleTabs()
        shown = visible.toMutableSet()
        // For example, visible [5, 0] with seven tab names gives tabs [5, 0, 1, 2, 3, 4, 6].
        tabs = (visible + resources.getStringArray(R.array.tab_names).indices.filter { it !in shown }).toMutableList()
        recyclerView = ActivityCompat.requireViewById(this, R.id.tab_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = TabAdapter()
        itemTouchHelper = ItemTouchHelper(DragCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun save() {
        // Row order decides tab order. With tabs [5, 0, 1, …] and shown {0, 5}, save writes
        // "[5,0]".
        val list = tabs.filter { it in shown }
        PrefsHolder.preferences.edit().putString(MainActivity.TAB_LIST_KEY, list.joinToString(",", "[", "]")).apply()
    }

    inner class TabAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        private val names = resources.getStringArray(R.array.tab_names)

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val holder = ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tab_item, parent, false))
            // Returning false lets the touch also reach the view. ACTION_DOWN starts the drag
            // straight away, because long-press dragging is off.
            holder.reorder.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder)
                }
                false
            }
            holder.checkBox.setOnCheckedChangeListener { _, checked ->
                val tab = tabs[holder.bindingAdapterPosition]
                // onBindViewHolder sets isChecked, which fires this listener. The comparison skips
                // saving when the box only mirrors the state already stored.
                if (checked != tab in shown) {
                    if (checked) shown.add(tab) else shown.remove(tab)
                    save()
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.text.text = names[tabs[position]]
            holder.checkBox.isChecked = tabs[position] in shown
        }

        override fun getItemCount() = tabs.size
    }

    inner class DragCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        private val elevation = ElevationItemCallback()

        /**
         * Without this, a long press anywhere on the row would also start a drag.
         */
        override fun isLongPressDragEnabled() = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // ItemTouchHelper calls onMove at each step of a drag, so a longer move is a chain of
            // swaps. For example, dragging row 0 down two rows swaps 0 and 1, then 1 and 2, so the
            // list and the rows stay in step.
            Collections.swap(tabs, from, to)
            recyclerView.adapter?.notifyItemMoved(from, to)
            // Each step is saved with an asynchronous apply(), so the order is stored even if the
            // activity closes mid-drag.
            save()
            return true
        }

        /**
         * The swipe directions are 0, so ItemTouchHelper never calls this.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // super is not called, so moving and drawing the dragged row is left entirely to
            // ElevationItemCallback.
            elevation.onChildDraw(recyclerView, viewHolder.itemView, dX, dY, isCurrentlyActive)
        }
    }
}
