/*
 * Sends clicks from several recycler adapters, and from the emoji variant popup, through one
 * listener chosen by an integer type. Codes 1–3, and every code other than 0, cast holder to an
 * adapter and extra to a view holder, then forward the holder's current binding position; code 1
 * also keeps single or multi selection itself. Code 0 drops out of the when into the variant
 * handling below it. There it reports the chosen variant, saves it in preferences as the sticky
 * choice for its base emoji, closes the popup and sends a hover event to the anchor. Code 0 needs
 * BundledEmojiListLoader.load to have finished, or it throws IllegalStateException.
 */
package app.emoji

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow

import androidx.core.content.edit
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.recyclerview.widget.RecyclerView

import app.selection.MultiTypeAdapter
import app.selection.SelectableAdapter
import app.loader.BundledEmojiListLoader
import app.recycler.GridListAdapter
import app.recycler.GridViewHolder
import app.recycler.RowListAdapter
import app.recycler.RowViewHolder
import widget.SelectionMode

/**
 * holder and extra are cast per type, so a wrong pairing throws ClassCastException.
 */
class ItemClickDispatcher(
    private val holder: Any,
    private val type: Int,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val waveAdapter = holder as MultiTypeAdapter
                val viewHolder = extra as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val position = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 when the holder isn't bound, so stale clicks are
                // skipped; the size check guards against a list that has shrunk.
                if (position >= 0) {
                    val items = waveAdapter.items
                    if (position < items.size) {
                        val item = items[position]
                        // The listener registered for the item's runtime class runs first, then
                        // the general click listener, and both run before any selection change.
                        waveAdapter.listenersByType[item.javaClass]?.onClick(position, itemView, item)
                        waveAdapter.clickListener?.onClick(position, itemView, item)
                        val mode = waveAdapter.selectionMode
                        if (mode != SelectionMode.NONE && itemView.isFocusable && itemView.isClickable) {
                            val selectedItems = waveAdapter.selectedPositions
                            if (mode == SelectionMode.SINGLE) {
                                // Only one item may stay selected: unselect the previous one first
                                if (selectedItems.size > 0) {
                                    // The previous item's index is found before the list is
                                    // cleared, so that row can be redrawn with payload false.
                                    val previousIndex = waveAdapter.indexOf(selectedItems[0])
                                    selectedItems.clear()
                                    waveAdapter.notifyItemChanged(previousIndex, false)
                                }
                                val index = waveAdapter.indexOf(item)
                                selectedItems.add(item)
                                // Example: item at 2 is selected and 5 is tapped, so row 2 gets
                                // false, the list becomes [item5] and row 5 gets true.
                                waveAdapter.notifyItemChanged(index, true)
                            } else if (mode == SelectionMode.MULTI) {
                                // Toggle: an item already present is removed and notified false;
                                // an absent item is added and notified true.
                                val selectedIndex = selectedItems.indexOf(item)
                                val index = waveAdapter.indexOf(item)
                                val selected: Boolean
                                if (selectedIndex != -1) {
                                    selectedItems.remove(item)
                                    selected = false
                                } else {
                                    selectedItems.add(item)
                                    selected = true
                                }
                                waveAdapter.notifyItemChanged(index, selected)
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                val adapter = holder as SelectableAdapter
                val viewHolder = extra as RecyclerView.ViewHolder
                // Passes the view and the raw position, which may be -1, to the adapter's own
                // handler.
                adapter.onItemClick(viewHolder.itemView, viewHolder.bindingAdapterPosition)
                return
            }
            3 -> {
                val waveAdapter = holder as RowListAdapter
                val viewHolder = extra as RowViewHolder
                waveAdapter.onItemClick(viewHolder.itemView, viewHolder.bindingAdapterPosition)
                return
            }
            // Code 0 leaves the when and runs the variant code below; every other branch returns.
            0 -> {}
            else -> {
                val adapter = holder as GridListAdapter
                val viewHolder = extra as GridViewHolder
                adapter.onItemClick(viewHolder.itemView, viewHolder.bindingAdapterPosition)
                return
            }
        }
        val pickerPanel = holder as EmojiViewHolder
        val popupWindow = extra as PopupWindow
        // view must be an EmojiView, and its text is the variant that was chosen.
        val emoji = (view as EmojiView).emoji.toString()
        pickerPanel.variantClickListener(pickerPanel, emoji)
        val variantsLookup = BundledEmojiListLoader.variantsLookup
            ?: throw IllegalStateException("BundledEmojiListLoader.load is not called or complete")
        // An emoji that isn't in the lookup gets an empty variants list.
        val variants: List<String> = variantsLookup[emoji] ?: emptyList()
        pickerPanel.itemClickListener(pickerPanel, EmojiViewItem(emoji, variants))
        // The first variant of the holder's item is the base. Example: with base A, picking A2
        // stores A→A2, and picking A removes the entry.
        val baseEmoji = pickerPanel.emojiViewItem.variants[0]
        val store = pickerPanel.stickyVariantStore
        val updated = store.stickyVariantMap
        if (baseEmoji == emoji) {
            updated.remove(baseEmoji)
        } else {
            updated[baseEmoji] = emoji
        }
        // Writes synchronously, joining the map entries with "|"; standard map entries give
        // "A=A2|B=B3".
        store.preferences.edit(commit = true) {
            putString(
                "pref_key_sticky_variant",
                updated.entries.joinToString("|"),
            )
        }
        // The popup is closed only after the choice is stored.
        popupWindow.dismiss()
        pickerPanel.anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }
}
